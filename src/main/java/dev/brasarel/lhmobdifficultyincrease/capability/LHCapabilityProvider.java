/*
 * Generic provider that binds one capability to one instance. A lookup for that capability gets
 * the instance, a lookup for any other gets an empty result, and entity saving and loading go
 * straight to the instance's own NBT methods. The two subclasses only supply the capability and a
 * fresh instance.
 */
package dev.brasarel.lhmobdifficultyincrease.capability;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;

/**
 * Attaches one capability instance to an entity and saves it with the entity.
 */
public class LHCapabilityProvider<C extends INBTSerializable<CompoundTag>> implements ICapabilityProvider, INBTSerializable<CompoundTag> {
    private final Capability<C> capability;
    private final C instance;
    private final LazyOptional<C> optional;

    public LHCapabilityProvider(Capability<C> capability, C instance) {
        this.capability = capability;
        this.instance = instance;
        // Built once, so every lookup shares the same holder and instance.
        this.optional = LazyOptional.of(() -> instance);
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        return capability.orEmpty(cap, optional);
    }

    @Override
    public CompoundTag serializeNBT() {
        return instance.serializeNBT();
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        instance.deserializeNBT(tag);
    }
}
