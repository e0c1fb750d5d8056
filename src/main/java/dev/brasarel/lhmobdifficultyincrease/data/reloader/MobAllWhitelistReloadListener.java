/*
 * On each data reload, loads string lists from the JSON files of one data directory into a shared
 * set. This class fills MOB_ALL_WHITELIST, and its subclass reuses the same loading for
 * MOB_WHITELIST.
 */
package dev.brasarel.lhmobdifficultyincrease.data.reloader;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;

/**
 * data/<namespace>/mob_all_whitelist/*.json: JSON arrays of namespaces whose every mob is handled.
 */
public class MobAllWhitelistReloadListener extends SimpleJsonResourceReloadListener {
    public static final Set<String> MOB_ALL_WHITELIST = new HashSet<>();
    private final Set<String> whitelist;

    public MobAllWhitelistReloadListener() {
        this("mob_all_whitelist", MOB_ALL_WHITELIST);
    }

    /**
     * Lets a subclass choose another directory and set while keeping the loading below.
     */
    protected MobAllWhitelistReloadListener(String directory, Set<String> whitelist) {
        super(new Gson(), directory);
        this.whitelist = whitelist;
    }

    @Override
    protected void m_5787_(Map<ResourceLocation, JsonElement> map, ResourceManager resourceManager, ProfilerFiller profiler) {
        // Clearing first drops entries that were removed from the data. The arrays of all files
        // are merged, and duplicates collapse into one entry.
        whitelist.clear();
        map.values().forEach(json -> json.getAsJsonArray().forEach(element -> whitelist.add(element.getAsString())));
    }
}
