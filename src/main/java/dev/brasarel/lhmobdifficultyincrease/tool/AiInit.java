package dev.brasarel.lhmobdifficultyincrease.tool;

import net.minecraft.world.entity.Mob;

/**
 * The AI abilities of the config's "ai ..." sections; none is built yet.
 */
public class AiInit {

    public static void init(Mob mob, int level) {
    }
}
