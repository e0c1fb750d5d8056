/*
 * State kept on each handled monster: an integer level and six attribute values from before any
 * growth, with plain setters and no range checks. serializeNBT writes all seven values into one
 * compound tag, and deserializeNBT reads them back under the same string keys. This is how the
 * state survives saving through LHCapabilityProvider.
 */
package dev.brasarel.lhmobdifficultyincrease.capability;

import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.AutoRegisterCapability;
import net.minecraftforge.common.util.INBTSerializable;

/**
 * A handled mob's level and its attribute bases from before the growth.
 */
@AutoRegisterCapability
public class MobLevel implements INBTSerializable<CompoundTag> {
    /**
     * Starts at 0 until setLevel is called; nothing here ties it to the init values.
     */
    private int level;
    private double initHp;
    private double initDamage;
    private double initArmor;
    private double initArmorToughness;
    private double initKnockbackResistance;
    private double initMovementSpeed;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public double getInitHp() {
        return initHp;
    }

    public void setInitHp(double initHp) {
        this.initHp = initHp;
    }

    public double getInitDamage() {
        return initDamage;
    }

    public void setInitDamage(double initDamage) {
        this.initDamage = initDamage;
    }

    public double getInitArmor() {
        return initArmor;
    }

    public void setInitArmor(double initArmor) {
        this.initArmor = initArmor;
    }

    public double getInitArmorToughness() {
        return initArmorToughness;
    }

    public void setInitArmorToughness(double initArmorToughness) {
        this.initArmorToughness = initArmorToughness;
    }

    public double getInitKnockbackResistance() {
        return initKnockbackResistance;
    }

    public void setInitKnockbackResistance(double initKnockbackResistance) {
        this.initKnockbackResistance = initKnockbackResistance;
    }

    public double getInitMovementSpeed() {
        return initMovementSpeed;
    }

    public void setInitMovementSpeed(double initMovementSpeed) {
        this.initMovementSpeed = initMovementSpeed;
    }

    @Override
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        // The level is written with m_128405_ and read with m_128451_, and the six init values
        // with m_128347_ and m_128459_. Changing one side's key or method without the other loses
        // that value on reload.
        tag.m_128405_("level", level);
        tag.m_128347_("initHp", initHp);
        tag.m_128347_("initDamage", initDamage);
        tag.m_128347_("initArmor", initArmor);
        tag.m_128347_("initArmorToughness", initArmorToughness);
        tag.m_128347_("initKnockbackResistance", initKnockbackResistance);
        tag.m_128347_("initMovementSpeed", initMovementSpeed);
        return tag;
    }

    @Override
    public void deserializeNBT(CompoundTag tag) {
        // Every field is overwritten from the tag, so whatever was set before loading does not
        // survive.
        level = tag.m_128451_("level");
        initHp = tag.m_128459_("initHp");
        initDamage = tag.m_128459_("initDamage");
        initArmor = tag.m_128459_("initArmor");
        initArmorToughness = tag.m_128459_("initArmorToughness");
        initKnockbackResistance = tag.m_128459_("initKnockbackResistance");
        initMovementSpeed = tag.m_128459_("initMovementSpeed");
    }
}
