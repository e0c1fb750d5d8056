// Stand-in for Minecraft's SimpleJsonResourceReloadListener: parses the JSON files of its folder and hands them on.
package net.minecraft.server.packs.resources;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.profiling.ProfilerFiller;

public abstract class SimpleJsonResourceReloadListener implements PreparableReloadListener {
    private final Gson gson;
    private final String directory;

    public SimpleJsonResourceReloadListener(Gson gson, String directory) {
        this.gson = gson;
        this.directory = directory;
    }

    protected abstract void m_5787_(Map<ResourceLocation, JsonElement> map, ResourceManager resourceManager, ProfilerFiller profiler);

    @Override
    public void reload(ResourceManager resourceManager) throws IOException {
        Map<ResourceLocation, JsonElement> map = new TreeMap<>();
        for (Map.Entry<ResourceLocation, Path> file : resourceManager.listJson(directory).entrySet()) {
            // A file that Gson cannot parse throws here and stops the reload; Minecraft logs such
            // a file and skips it.
            map.put(file.getKey(), gson.fromJson(Files.readString(file.getValue()), JsonElement.class));
        }
        m_5787_(map, resourceManager, new ProfilerFiller() {
        });
    }
}
