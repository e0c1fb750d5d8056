/*
 * Provider attaching a new PlayerDifficultyLevel to each player, starting at level 0 with no
 * kills. The capability is resolved by token type and registered through @AutoRegisterCapability,
 * and the event handlers reach it through PLAYER_DIFFICULTY_LEVEL_CAPABILITY.
 */
package dev.brasarel.lhmobdifficultyincrease.capability;

import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;

public class PlayerDifficultyLevelProvider extends LHCapabilityProvider<PlayerDifficultyLevel> {
    public static final Capability<PlayerDifficultyLevel> PLAYER_DIFFICULTY_LEVEL_CAPABILITY = CapabilityManager.get(new CapabilityToken<>() {
    });

    public PlayerDifficultyLevelProvider() {
        super(PLAYER_DIFFICULTY_LEVEL_CAPABILITY, new PlayerDifficultyLevel());
    }
}
