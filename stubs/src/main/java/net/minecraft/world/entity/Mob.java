// Stand-in for Minecraft's Mob: a living entity with an experience reward.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
    public int f_21364_;

    public Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
    }
}
