// Stand-in for Minecraft's Player: a named living entity.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final String name;

    /**
     * Minecraft's Player is built from a GameProfile.
     */
    public Player(Level level, String name) {
        super(EntityType.f_20532_, level);
        this.name = name;
    }

    public String m_6302_() {
        return name;
    }
}
