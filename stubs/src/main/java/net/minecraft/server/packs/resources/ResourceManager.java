// Stand-in for Minecraft's ResourceManager: the JSON files under data/<namespace>/<folder>/ of every pack, later
// packs over earlier ones.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;

public class ResourceManager {
    private final List<Path> packs;

    public ResourceManager(List<Path> packs) {
        this.packs = packs;
    }

    // Keyed by the namespace and the file's path below the folder, without ".json".
    public Map<ResourceLocation, Path> listJson(String folder) throws IOException {
        Map<ResourceLocation, Path> found = new TreeMap<>();
        for (Path pack : packs) {
            Path data = pack.resolve("data");
            try (Stream<Path> files = Files.isDirectory(data) ? Files.walk(data).sorted() : Stream.empty()) {
                files.forEach(file -> {
                    String path = data.relativize(file).toString().replace('\\', '/');
                    int slash = path.indexOf('/');
                    if (path.startsWith(folder + "/", slash + 1) && path.endsWith(".json")) {
                        found.put(new ResourceLocation(path.substring(0, slash), path.substring(slash + folder.length() + 2, path.length() - 5)), file);
                    }
                });
            }
        }
        return found;
    }
}
