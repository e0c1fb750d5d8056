// Stand-in for Minecraft's EntityArgument: a player selector (@a, @p, @s or a name) resolved against the level's
// players; @p is the typing player, or for the console the player nearest to the world's origin.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class EntityArgument implements ArgumentType<String> {

    public static EntityArgument m_91470_() {
        return new EntityArgument();
    }

    public static Collection<ServerPlayer> m_91477_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        String selector = context.getArgument(name, String.class);
        ServerPlayer self = context.getSource().m_230896_();
        List<ServerPlayer> players = context.getSource().m_81372_().m_6907_().stream()
                .filter(player -> selector.equals("@a") || selector.equals("@p") || selector.equals(player.m_6302_()) || selector.equals("@s") && player == self)
                .sorted(Comparator.comparingDouble((Player player) -> player == self ? -1 : player.m_20275_(0, 0, 0)))
                .map(ServerPlayer.class::cast).toList();
        if (players.isEmpty()) {
            throw new CommandSyntaxException("No player was found");
        }
        return selector.equals("@p") ? players.subList(0, 1) : players;
    }

    @Override
    public String parse(String word) {
        return word;
    }
}
