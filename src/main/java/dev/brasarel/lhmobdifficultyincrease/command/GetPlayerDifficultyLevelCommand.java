/*
 * Registers the lh_difficulty command tree on a Brigadier dispatcher. Two read-only branches
 * report the stored difficulty level or kill count of the executing source, and the level set
 * branch writes a new level onto one or more selected players. Every branch reaches player data
 * through PLAYER_DIFFICULTY_LEVEL_CAPABILITY, so a player lacking that capability gets no change
 * and no message.
 */
package dev.brasarel.lhmobdifficultyincrease.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import dev.brasarel.lhmobdifficultyincrease.capability.PlayerDifficultyLevelProvider;

import java.util.Collection;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class GetPlayerDifficultyLevelCommand {

    /**
     * Builds the whole tree in one register call; each literal child is matched by name, so the
     * order of the then calls does not affect which branch runs.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("lh_difficulty")
                .then(Commands.m_82127_("show_level")
                        .executes(context -> {
                            // /lh_difficulty show_level
                            context.getSource().m_81375_()
                                    .getCapability(PlayerDifficultyLevelProvider.PLAYER_DIFFICULTY_LEVEL_CAPABILITY).ifPresent(playerDifficultyLevel -> {
                                        // Output is the bare key and number, e.g. a stored level
                                        // of 12 prints level:12; if the capability is absent,
                                        // ifPresent skips the lambda and nothing is printed.
                                        context.getSource().m_288197_(() -> Component.m_237113_("level:" + playerDifficultyLevel.getDifficultyLevel()), false);
                                    });
                            // Returns 0 whether or not a message was sent, so the command result
                            // cannot distinguish a reported level from a missing capability.
                            return 0;
                        })
                )
                .then(Commands.m_82127_("show_kill_mob")
                        .executes(context -> {
                            // /lh_difficulty show_kill_mob
                            context.getSource().m_81375_()
                                    .getCapability(PlayerDifficultyLevelProvider.PLAYER_DIFFICULTY_LEVEL_CAPABILITY).ifPresent(playerDifficultyLevel -> {
                                        // Same pattern as show_level but reads the kill counter,
                                        // e.g. 7 kills prints kill_mob:7.
                                        context.getSource().m_288197_(() -> Component.m_237113_("kill_mob:" + playerDifficultyLevel.getKillQuantity()), false);
                                    });
                            return 0;
                        })
                )
                .then(Commands.m_82127_("level").requires(source -> source.m_6761_(2))
                        .then(Commands.m_82127_("set")
                                .then(Commands.m_82129_("players", EntityArgument.m_91470_())
                                        .then(Commands.m_82129_("amount", IntegerArgumentType.integer())
                                                .executes(context -> {
                                                    // /lh_difficulty level set @p 5
                                                    Collection<ServerPlayer> targetPlayers = EntityArgument.m_91477_(context, "players");
                                                    // The integer argument declares no minimum or
                                                    // maximum, so any int, negatives included, is handed
                                                    // to setDifficultyLevel unchanged; any limiting has
                                                    // to happen in that method.
                                                    int level = IntegerArgumentType.getInteger(context, "amount");

                                                    // 在一个或多个玩家身上执行 set 命令
                                                    for (Player player : targetPlayers) {
                                                        // Each target is handled on its own: a player
                                                        // without the capability is skipped silently, and
                                                        // every updated player produces a separate line such
                                                        // as name:level set 5.
                                                        player.getCapability(PlayerDifficultyLevelProvider.PLAYER_DIFFICULTY_LEVEL_CAPABILITY).ifPresent(playerDifficultyLevel -> {
                                                            playerDifficultyLevel.setDifficultyLevel(level);
                                                            context.getSource().m_288197_(() -> Component.m_237113_(player.m_6302_() + ":level set " + level), false);
                                                        });
                                                    }

                                                    // Like the other branches it returns 0 rather than
                                                    // the number of players changed.
                                                    return 0;
                                                })
                                        )
                                )
                        )
                )
        );
    }
}
