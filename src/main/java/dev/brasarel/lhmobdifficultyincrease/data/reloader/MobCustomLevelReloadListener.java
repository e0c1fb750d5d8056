/*
 * On each data reload, loads per-entity level settings from JSON files into
 * MOB_CUSTOM_LEVEL_DATA_MAP. The map is keyed by entity id string, and each value is kept as a raw
 * JsonObject.
 */
package dev.brasarel.lhmobdifficultyincrease.data.reloader;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;

/**
 * data/<namespace>/mob_custom_level/*.json: objects from entity id to {"base", "init", "maxLevel"}.
 */
public class MobCustomLevelReloadListener extends SimpleJsonResourceReloadListener {
    public static final Map<String, JsonObject> MOB_CUSTOM_LEVEL_DATA_MAP = new HashMap<>();

    public MobCustomLevelReloadListener() {
        super(new Gson(), "mob_custom_level");
    }

    @Override
    protected void m_5787_(Map<ResourceLocation, JsonElement> map, ResourceManager resourceManager, ProfilerFiller profiler) {
        MOB_CUSTOM_LEVEL_DATA_MAP.clear();
        // After clearing, every file's entries go into the one map. An id named in two files keeps
        // the value from the file visited last.
        map.values().forEach(json -> json.getAsJsonObject().entrySet()
                .forEach(entry -> MOB_CUSTOM_LEVEL_DATA_MAP.put(entry.getKey(), entry.getValue().getAsJsonObject())));
    }
}
