/*
 * Mod entry point. Its constructor registers the common config spec and subscribes the static
 * handlers of LHMobDifficultyEvents to the Forge game bus.
 */
package dev.brasarel.lhmobdifficultyincrease;

import dev.brasarel.lhmobdifficultyincrease.config.LHMobDifficultyConfig;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

@Mod(LHMobDifficultyIncrease.MODID)
public class LHMobDifficultyIncrease {
    public static final String MODID = "lhmobdifficultyincrease";

    public LHMobDifficultyIncrease() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, LHMobDifficultyConfig.COMMON_SPEC);
        // Registering the class object subscribes only its static @SubscribeEvent methods.
        MinecraftForge.EVENT_BUS.register(LHMobDifficultyEvents.class);
    }
}
