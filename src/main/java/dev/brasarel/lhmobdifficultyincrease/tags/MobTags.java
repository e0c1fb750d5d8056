package dev.brasarel.lhmobdifficultyincrease.tags;

import dev.brasarel.lhmobdifficultyincrease.LHMobDifficultyIncrease;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;

public class MobTags {
    /**
     * The mobs that take the default equipment stages when they have no stages of their own.
     */
    public static final TagKey<EntityType<?>> MOB_DEFAULT_EQUIPMENT_WHITELIST =
            TagKey.m_203882_(Registries.f_256939_, new ResourceLocation(LHMobDifficultyIncrease.MODID, "mob_default_equipment_whitelist"));
}
