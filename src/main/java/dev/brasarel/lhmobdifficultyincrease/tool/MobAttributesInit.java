/*
 * Scales a mob when it is set up. It picks a level through LHTool.initLevel and raises each scaled
 * attribute. It then saves the pre-growth values and the level into the MobLevel capability, where
 * LHTool.resetBug can rebuild from them. Finally it passes that same level to equipment and AI
 * setup.
 */
package dev.brasarel.lhmobdifficultyincrease.tool;

import dev.brasarel.lhmobdifficultyincrease.capability.MobLevelProvider;
import dev.brasarel.lhmobdifficultyincrease.config.LHMobDifficultyConfig;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class MobAttributesInit {

    public static void initMobAttributes(Mob mob) {
        final int level = LHTool.initLevel(mob);
        // Read before any attribute is changed, so the saved base hp is the unscaled value.
        final double initHp = mob.m_21223_();
        if (mob.m_21051_(Attributes.f_22276_) != null && LHMobDifficultyConfig.COMMON.GROW_HP.get() > 0.0d) {
            float hp = (float) (initHp * (level * LHMobDifficultyConfig.COMMON.GROW_HP.get()));
            mob.m_21051_(Attributes.f_22276_).m_22100_(initHp + hp);
            // The same bonus is also added through m_21153_ on top of mob.m_21223_(), after the
            // attribute itself has been raised.
            mob.m_21153_(mob.m_21223_() + hp);
        }

        final double initDamage = attributeGrow(level, mob, Attributes.f_22281_, LHMobDifficultyConfig.COMMON.GROW_DAMAGE.get());
        final double initArmor = attributeIncrease(level, mob, Attributes.f_22284_, LHMobDifficultyConfig.COMMON.INCREASE_ARMOR.get());
        final double initArmorToughness = attributeIncrease(level, mob, Attributes.f_22285_, LHMobDifficultyConfig.COMMON.INCREASE_ARMOR_TOUGHNESS.get());
        final double initKnockbackResistance = attributeIncrease(level, mob, Attributes.f_22278_, LHMobDifficultyConfig.COMMON.INCREASE_KNOCKBACK_RESISTANCE.get());
        final double initMovementSpeed = attributeGrow(level, mob, Attributes.f_22279_, LHMobDifficultyConfig.COMMON.GROW_MOVEMENT_SPEED.get());

        // Attributes that were not scaled are saved as 0, because the helpers below return 0 for
        // them.
        if (LHTool.mobLevel(mob).isPresent()) {
            mob.getCapability(MobLevelProvider.MOB_LEVEL_CAPABILITY).ifPresent(mobLevel -> {
                mobLevel.setLevel(level);
                mobLevel.setInitHp(initHp);
                mobLevel.setInitDamage(initDamage);
                mobLevel.setInitArmor(initArmor);
                mobLevel.setInitArmorToughness(initArmorToughness);
                mobLevel.setInitKnockbackResistance(initKnockbackResistance);
                mobLevel.setInitMovementSpeed(initMovementSpeed);
            });
        }

        MobEquipment.mobEquipmentStage(mob, level);

        AiInit.init(mob, level);
    }

    /**
     * Returns the base read before growth, or 0 when the mob lacks the attribute or grow is not
     * positive; the formula matches LHTool.attributeGrow.
     */
    private static double attributeGrow(int level, Mob mob, Attribute attribute, double grow) {
        if (mob.m_21051_(attribute) != null && grow > 0.0d) {
            double base = mob.m_21051_(attribute).m_22115_();
            double levelAttribute = base * (level * grow);
            mob.m_21051_(attribute).m_22100_(base + levelAttribute);
            return base;
        } else {
            return 0;
        }
    }

    /**
     * Same contract as attributeGrow, but it adds level * increase whatever the base is.
     */
    private static double attributeIncrease(int level, Mob mob, Attribute attribute, double increase) {
        if (mob.m_21051_(attribute) != null && increase > 0.0d) {
            double base = mob.m_21051_(attribute).m_22115_();
            double levelAttribute = level * increase;
            mob.m_21051_(attribute).m_22100_(base + levelAttribute);
            return base;
        } else {
            return 0;
        }
    }

}
