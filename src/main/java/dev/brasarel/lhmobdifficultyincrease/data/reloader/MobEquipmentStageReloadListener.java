package dev.brasarel.lhmobdifficultyincrease.data.reloader;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;

/**
 * data/<namespace>/mob_equipment_stage/*.json: arrays of stages for the mobs in the default equipment tag, the
 * arrays of several files joined in file order.
 */
public class MobEquipmentStageReloadListener extends SimpleJsonResourceReloadListener {
    public static JsonArray MOB_EQUIPMENT_STAGE = new JsonArray();

    public MobEquipmentStageReloadListener() {
        super(new Gson(), "mob_equipment_stage");
    }

    @Override
    protected void m_5787_(Map<ResourceLocation, JsonElement> map, ResourceManager resourceManager, ProfilerFiller profiler) {
        JsonArray stages = new JsonArray();
        map.values().forEach(json -> stages.addAll(json.getAsJsonArray()));
        MOB_EQUIPMENT_STAGE = stages;
    }
}
