/*
 * Helpers for scaling mobs: random rolls, picking a level for a mob, deciding which mobs count,
 * and rebuilding a mob's attributes from values saved in its MobLevel capability. initLevel starts
 * from the closest live player's difficulty level in range, or from a random roll when no player
 * qualifies. It then applies the per-entity JSON rule and the config cap. resetBug applies the
 * same grow and increase formulas that MobAttributesInit uses, but starts from the saved base
 * values rather than the mob's current ones.
 */
package dev.brasarel.lhmobdifficultyincrease.tool;

import com.google.gson.JsonObject;

import dev.brasarel.lhmobdifficultyincrease.capability.MobLevel;
import dev.brasarel.lhmobdifficultyincrease.capability.MobLevelProvider;
import dev.brasarel.lhmobdifficultyincrease.capability.PlayerDifficultyLevelProvider;
import dev.brasarel.lhmobdifficultyincrease.config.LHMobDifficultyConfig;
import dev.brasarel.lhmobdifficultyincrease.data.reloader.MobAllWhitelistReloadListener;
import dev.brasarel.lhmobdifficultyincrease.data.reloader.MobCustomLevelReloadListener;
import dev.brasarel.lhmobdifficultyincrease.data.reloader.MobWhitelistReloadListener;

import java.util.Optional;
import java.util.Random;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class LHTool {
    public final static int MAX_PEARL_NUMBER = 16;
    public final static int MIN_WITHER_SKELETON_SKULL_COOLING_TIME = 3;
    public final static int MIN_WITHER_SKELETON_TELEPORT_COOLING_TIME = 10;
    public final static int MIN_SPITTING_SILK_COOLING_TIME = 3;
    public final static int MIN_SPITTING_SILK_THREE_ROWS_COOLING_TIME = 6;

    /**
     * Returns true about probability percent of the time. nextInt(100) yields 0..99, so a
     * probability of 30 passes for the 30 values 0..29. Values of 100 or more always pass and
     * values below 1 never do, and neither case builds a Random.
     */
    public static boolean percentageProbability(int probability) {
        if (probability >= 100) {
            return true;
        }

        if (probability < 1) {
            return false;
        }

        return new Random().nextInt(100) < probability;
    }

    /**
     * range must be positive or Random.nextInt throws; the result is 0..range-1.
     */
    public static int randomNumber(int range) {
        return new Random().nextInt(range);
    }

    /**
     * max must be above min or Random.nextInt throws. The result is min..max-1.
     */
    public static int randomNumber(int min, int max) {
        return new Random().nextInt(max - min) + min;
    }

    public static boolean isRemoteAttackArms(Item item) {
        return item.equals(Items.f_42411_) ||
                item.equals(Items.f_42717_) ||
                item.equals(Items.f_42713_);
    }

    /**
     * Empty when the mob does not carry the MobLevel capability.
     */
    public static Optional<MobLevel> mobLevel(Mob mob) {
        return mob.getCapability(MobLevelProvider.MOB_LEVEL_CAPABILITY).resolve();
    }

    /**
     * Worked case: a nearby level of 20 with base 5, init 30 and maxLevel 28 gives max(25, 30) =
     * 30, then min(28, 30) = 28, then the config MAX_LEVEL cap. Without a custom entry the nearby
     * level is used unchanged.
     */
    public static int initLevel(Mob mob) {
        int level = getNearbyPlayerLevel(mob.m_9236_(), mob);
        JsonObject initLevelJson = MobCustomLevelReloadListener.MOB_CUSTOM_LEVEL_DATA_MAP.get(mob.m_20078_());
        if (initLevelJson != null && !initLevelJson.isJsonNull()) {
            int base = initLevelJson.get("base").getAsInt();
            int init = initLevelJson.get("init").getAsInt();
            level = Math.max(base + level, init);
            if (initLevelJson.get("maxLevel") != null) {
                int maxLevel = initLevelJson.get("maxLevel").getAsInt();
                level = Math.min(maxLevel, level);
            }
        }

        // This check runs before the config cap, so zero or negative results, for example from a
        // negative base, become 0.
        if (level < 1) {
            return 0;
        }

        level = Math.min(LHMobDifficultyConfig.COMMON.MAX_LEVEL.get(), level);
        return level;
    }

    /**
     * Keeps the nearest live player within the distance limit. The first match is taken outright,
     * and later players replace it only when strictly closer, so ties keep the earlier player.
     */
    private static int getNearbyPlayerLevel(Level level, Mob mob) {
        Player closestPlayer = null;
        for (final Player player : level.m_6907_()) {
            if (!player.m_6084_()) {
                continue;
            }

            final double distance = player.m_20280_(mob);
            if (distance > 16384.0d /* 128 * 128 */) {
                continue;
            }

            if (closestPlayer == null) {
                closestPlayer = player;
            }

            if (distance < closestPlayer.m_20280_(mob)) {
                closestPlayer = player;
            }
        }

        if (closestPlayer == null) {
            // With no player in range the level is random: 0..49 plus a product of 0..4 and 0..9
            // (at most 36), giving 0..85.
            return (randomNumber(50) + (randomNumber(5) * randomNumber(10)));
        }

        return closestPlayer.getCapability(PlayerDifficultyLevelProvider.PLAYER_DIFFICULTY_LEVEL_CAPABILITY).resolve().get().getDifficultyLevel();
    }

    /**
     * A mob counts when it is a Monster, when its type's namespace is in the all-mobs whitelist,
     * or when its own id is in the single-mob whitelist.
     */
    public static boolean isMonster(Mob mob) {
        return mob instanceof Monster || isMobAllWhitelist(EntityType.m_20613_(mob.m_6095_()).m_135827_()) || isMobWhitelist(mob.m_20078_());
    }

    private static boolean isMobAllWhitelist(String namespace) {
        return MobAllWhitelistReloadListener.MOB_ALL_WHITELIST.contains(namespace);
    }

    private static boolean isMobWhitelist(String id) {
        return MobWhitelistReloadListener.MOB_WHITELIST.contains(id);
    }

    /**
     * Values are computed from the stored base values and stored level rather than from current
     * attributes, so calling this again does not compound growth. Mobs whose type namespace is
     * minecraft are left alone.
     */
    public static void resetBug(Mob mob, MobLevel mobLevel) {
        if (EntityType.m_20613_(mob.m_6095_()).m_135827_().equals("minecraft")) {
            return;
        }

        final int level = mobLevel.getLevel();
        final double hp = mobLevel.getInitHp();
        // With a stored base hp of zero, only the Attributes.f_22276_ value is set, to
        // mob.m_21223_(), and every other attribute is skipped.
        if (hp == 0f) {
            mob.m_21051_(Attributes.f_22276_).m_22100_(mob.m_21223_());
            return;
        }

        final double damage = mobLevel.getInitDamage();
        final double armor = mobLevel.getInitArmor();
        final double armorToughness = mobLevel.getInitArmorToughness();
        final double knockbackResistance = mobLevel.getInitKnockbackResistance();
        final double movementSpeed = mobLevel.getInitMovementSpeed();
        if (mob.m_21051_(Attributes.f_22276_) != null && LHMobDifficultyConfig.COMMON.GROW_HP.get() > 0.0d) {
            float levelHp = (float) (hp * (level * LHMobDifficultyConfig.COMMON.GROW_HP.get()));
            mob.m_21051_(Attributes.f_22276_).m_22100_(hp + levelHp);
        }

        attributeGrow(level, mob, damage, Attributes.f_22281_, LHMobDifficultyConfig.COMMON.GROW_DAMAGE.get());
        attributeIncrease(level, mob, armor, Attributes.f_22284_, LHMobDifficultyConfig.COMMON.INCREASE_ARMOR.get());
        attributeIncrease(level, mob, armorToughness, Attributes.f_22285_, LHMobDifficultyConfig.COMMON.INCREASE_ARMOR_TOUGHNESS.get());
        attributeIncrease(level, mob, knockbackResistance, Attributes.f_22278_, LHMobDifficultyConfig.COMMON.INCREASE_KNOCKBACK_RESISTANCE.get());
        attributeGrow(level, mob, movementSpeed, Attributes.f_22279_, LHMobDifficultyConfig.COMMON.GROW_MOVEMENT_SPEED.get());
    }

    /**
     * Percentage growth: base 4 at level 10 with grow 0.05 becomes 4 + 4 * 0.5 = 6. Nothing is set
     * when the mob lacks the attribute or grow is not positive.
     */
    private static void attributeGrow(int level, Mob mob, double base, Attribute attribute, double grow) {
        if (mob.m_21051_(attribute) != null && grow > 0.0d) {
            double levelAttribute = base * (level * grow);
            mob.m_21051_(attribute).m_22100_(base + levelAttribute);
        }
    }

    /**
     * Flat growth: base 2 at level 10 with increase 0.5 becomes 2 + 5 = 7, whatever the size of
     * the base.
     */
    private static void attributeIncrease(int level, Mob mob, double base, Attribute attribute, double increase) {
        if (mob.m_21051_(attribute) != null && increase > 0.0d) {
            double levelAttribute = level * increase;
            mob.m_21051_(attribute).m_22100_(base + levelAttribute);
        }
    }
}
