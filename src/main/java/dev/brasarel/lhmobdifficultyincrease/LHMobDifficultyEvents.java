/*
 * Forge handlers that keep a difficulty level on each player and a level on each handled monster,
 * both as attached capabilities. The player's level rises with monster kills and with new days,
 * moves to the new entity on respawn and is cut after a death. A monster joining the level is set
 * up by MobAttributesInit when new, or has its stored MobLevel passed to LHTool.resetBug when read
 * from a save. Its experience drop then grows with that level.
 */
package dev.brasarel.lhmobdifficultyincrease;

import dev.brasarel.lhmobdifficultyincrease.capability.MobLevelProvider;
import dev.brasarel.lhmobdifficultyincrease.capability.PlayerDifficultyLevel;
import dev.brasarel.lhmobdifficultyincrease.capability.PlayerDifficultyLevelProvider;
import dev.brasarel.lhmobdifficultyincrease.command.GetPlayerDifficultyLevelCommand;
import dev.brasarel.lhmobdifficultyincrease.config.LHMobDifficultyConfig;
import dev.brasarel.lhmobdifficultyincrease.data.reloader.MobAllWhitelistReloadListener;
import dev.brasarel.lhmobdifficultyincrease.data.reloader.MobCustomLevelReloadListener;
import dev.brasarel.lhmobdifficultyincrease.data.reloader.MobEntitiesEquipmentReloadListener;
import dev.brasarel.lhmobdifficultyincrease.data.reloader.MobEquipmentStageReloadListener;
import dev.brasarel.lhmobdifficultyincrease.data.reloader.MobWhitelistReloadListener;
import dev.brasarel.lhmobdifficultyincrease.tool.LHTool;
import dev.brasarel.lhmobdifficultyincrease.tool.MobAttributesInit;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class LHMobDifficultyEvents {

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        GetPlayerDifficultyLevelCommand.register(event.getDispatcher());
    }

    @SubscribeEvent
    public static void onAddReloadListener(AddReloadListenerEvent event) {
        // Each listener refills a static collection of its own on every data load or reload. None
        // of them reads another's collection, so their order here does not matter.
        event.addListener(new MobAllWhitelistReloadListener());
        event.addListener(new MobWhitelistReloadListener());
        event.addListener(new MobCustomLevelReloadListener());
        event.addListener(new MobEntitiesEquipmentReloadListener());
        event.addListener(new MobEquipmentStageReloadListener());
    }

    @SubscribeEvent
    public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        // Only a Mob that LHTool.isMonster accepts gets a MobLevel, so any other entity carries
        // none.
        if (event.getObject() instanceof Player) {
            event.addCapability(new ResourceLocation(LHMobDifficultyIncrease.MODID, "player_difficulty_level"), new PlayerDifficultyLevelProvider());
        } else if (event.getObject() instanceof Mob mob && LHTool.isMonster(mob)) {
            event.addCapability(new ResourceLocation(LHMobDifficultyIncrease.MODID, "mob_level"), new MobLevelProvider());
        }
    }

    // The new player entity takes the old one's difficulty; after a death, less death_reduce_level of it.
    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        // Copying through NBT carries both the level and the kill count. If either entity lacks
        // the capability, nothing is copied.
        event.getOriginal().getCapability(PlayerDifficultyLevelProvider.PLAYER_DIFFICULTY_LEVEL_CAPABILITY).ifPresent(original ->
                event.getEntity().getCapability(PlayerDifficultyLevelProvider.PLAYER_DIFFICULTY_LEVEL_CAPABILITY).ifPresent(playerDifficultyLevel -> {
                    playerDifficultyLevel.deserializeNBT(original.serializeNBT());
                    if (event.isWasDeath()) {
                        // The cut is truncated. With a factor of 0.2, level 50 loses (int) 10.0
                        // and falls to 40, while level 4 loses (int) 0.8 = 0.
                        playerDifficultyLevel.deathReduceLevel();
                    }
                }));
    }

    @SubscribeEvent
    public static void onEntityJoinLevel(EntityJoinLevelEvent event) {
        // This only runs when the level's m_5776_() is false and the mob passes the same isMonster
        // test used at attachment, so its MobLevel exists.
        if (event.getLevel().m_5776_() || !(event.getEntity() instanceof Mob mob) || !LHTool.isMonster(mob)) {
            return;
        }

        // A mob read from a save has its stored MobLevel passed to resetBug instead of going
        // through MobAttributesInit again.
        if (event.loadedFromDisk()) {
            LHTool.mobLevel(mob).ifPresent(mobLevel -> LHTool.resetBug(mob, mobLevel));
        } else {
            MobAttributesInit.initMobAttributes(mob);
        }
    }

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        // Credit goes only to a Player returned by the damage source's m_7639_().
        if (event.getEntity() instanceof Mob mob && LHTool.isMonster(mob) && event.getSource().m_7639_() instanceof Player player) {
            player.getCapability(PlayerDifficultyLevelProvider.PLAYER_DIFFICULTY_LEVEL_CAPABILITY).ifPresent(PlayerDifficultyLevel::addKillQuantity);
        }
    }

    // Each new day (the day time reaching a multiple of 24000) raises every player's level by day_level.
    @SubscribeEvent
    public static void onLevelTick(TickEvent.LevelTickEvent event) {
        // Acting on END only means each qualifying tick raises the level once rather than on both
        // phases.
        if (event.phase != TickEvent.Phase.END || event.level.m_5776_() || !LHMobDifficultyConfig.COMMON.IS_DAY_LEVEL.get()
                || event.level.m_46468_() % 24000 != 0) {
            return;
        }

        // addDifficultyLevel caps each raise at max_level, so a player already at the cap stays
        // there.
        for (Player player : event.level.m_6907_()) {
            player.getCapability(PlayerDifficultyLevelProvider.PLAYER_DIFFICULTY_LEVEL_CAPABILITY).ifPresent(playerDifficultyLevel ->
                    playerDifficultyLevel.addDifficultyLevel(LHMobDifficultyConfig.COMMON.DAY_LEVEL.get()));
        }
    }

    // Experience grows by grow_experience per level: base * (1 + level * grow_experience).
    @SubscribeEvent
    public static void onExperienceDrop(LivingExperienceDropEvent event) {
        if (event.getEntity() instanceof Mob mob) {
            // Mobs without a MobLevel keep their drop. The result is truncated, so a base of 10
            // with grow_experience 0.05 at level 3 gives (int) 11.5 = 11.
            LHTool.mobLevel(mob).ifPresent(mobLevel -> event.setDroppedExperience(
                    (int) (event.getDroppedExperience() * (1 + mobLevel.getLevel() * LHMobDifficultyConfig.COMMON.GROW_EXPERIENCE.get()))));
        }
    }
}
