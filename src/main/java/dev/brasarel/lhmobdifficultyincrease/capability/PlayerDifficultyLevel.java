package dev.brasarel.lhmobdifficultyincrease.capability;

import dev.brasarel.lhmobdifficultyincrease.config.LHMobDifficultyConfig;

import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.AutoRegisterCapability;
import net.minecraftforge.common.util.INBTSerializable;

/**
 * A player's difficulty level and the kills counted towards its next level.
 */
@AutoRegisterCapability
public class PlayerDifficultyLevel implements INBTSerializable<CompoundTag> {
    private int difficultyLevel;
    private int killQuantity;

    public int getDifficultyLevel() {
        return difficultyLevel;
    }

    public void setDifficultyLevel(int difficultyLevel) {
        this.difficultyLevel = difficultyLevel;
    }

    public int getKillQuantity() {
        return killQuantity;
    }

    /**
     * The level rises by one when the kills reach base_kill_quantity * (1 + level * level_grow_base_kill_quantity),
     * cut to a whole number, and the count starts again from 0.
     */
    public void addKillQuantity() {
        killQuantity++;
        if (killQuantity >= (int) (LHMobDifficultyConfig.COMMON.BASE_KILL_QUANTITY.get()
                * (1 + difficultyLevel * LHMobDifficultyConfig.COMMON.LEVEL_GROW_BASE_KILL_QUANTITY.get()))) {
            addDifficultyLevel(1);
            killQuantity = 0;
        }
    }

    /**
     * A rise stops at max_level; a level already above it is not lowered.
     */
    public void addDifficultyLevel(int amount) {
        difficultyLevel = Math.max(difficultyLevel, Math.min(difficultyLevel + amount, LHMobDifficultyConfig.COMMON.MAX_LEVEL.get()));
    }

    public void deathReduceLevel() {
        difficultyLevel -= (int) (difficultyLevel * LHMobDifficultyConfig.COMMON.DEATH_REDUCE_LEVEL.get());
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("difficultyLevel", difficultyLevel);
        tag.m_128405_("killQuantity", killQuantity);
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        difficultyLevel = tag.m_128451_("difficultyLevel");
        killQuantity = tag.m_128451_("killQuantity");
    }
}
