/*
 * Provider attaching a new, separate MobLevel to each monster. MOB_LEVEL_CAPABILITY is resolved
 * from CapabilityManager by the token's type and registered through @AutoRegisterCapability on
 * MobLevel.
 */
package dev.brasarel.lhmobdifficultyincrease.capability;

import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;

public class MobLevelProvider extends LHCapabilityProvider<MobLevel> {
    public static final Capability<MobLevel> MOB_LEVEL_CAPABILITY = CapabilityManager.get(new CapabilityToken<>() {
    });

    public MobLevelProvider() {
        super(MOB_LEVEL_CAPABILITY, new MobLevel());
    }
}
