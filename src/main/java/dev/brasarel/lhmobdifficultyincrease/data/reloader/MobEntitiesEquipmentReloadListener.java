/*
 * On each data reload, loads per-entity arrays of equipment stages from JSON files into
 * MOB_ENTITIES_EQUIPMENT. The map is keyed by entity id string, and the stages are kept as raw
 * JSON.
 */
package dev.brasarel.lhmobdifficultyincrease.data.reloader;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;

/**
 * data/<namespace>/mob_entities_equipment/*.json: objects from entity id to that mob's own array of stages.
 */
public class MobEntitiesEquipmentReloadListener extends SimpleJsonResourceReloadListener {
    public static final Map<String, JsonArray> MOB_ENTITIES_EQUIPMENT = new HashMap<>();

    public MobEntitiesEquipmentReloadListener() {
        super(new Gson(), "mob_entities_equipment");
    }

    @Override
    protected void m_5787_(Map<ResourceLocation, JsonElement> map, ResourceManager resourceManager, ProfilerFiller profiler) {
        MOB_ENTITIES_EQUIPMENT.clear();
        // Clearing first means ids dropped from the data lose their stages. An id in two files
        // keeps the array of the file visited last, not a join of both.
        map.values().forEach(json -> json.getAsJsonObject().entrySet()
                .forEach(entry -> MOB_ENTITIES_EQUIPMENT.put(entry.getKey(), entry.getValue().getAsJsonArray())));
    }
}
