package dev.brasarel.lhmobdifficultyincrease.tool;

import net.minecraft.world.entity.Mob;

public class AiInit {

    public static void init(Mob mob, int level) {
    }
}
