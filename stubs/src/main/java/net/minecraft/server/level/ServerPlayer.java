// Stand-in for Minecraft's ServerPlayer: a player with the permission level that the server gives it.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    public final int permissionLevel;

    public ServerPlayer(Level level, String name, int permissionLevel) {
        super(level, name);
        this.permissionLevel = permissionLevel;
    }
}
