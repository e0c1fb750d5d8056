// Stand-in for Forge's ForgeRegistry: entries made from a list of vanilla names.
package net.minecraftforge.registries;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> {
    private final Map<ResourceLocation, V> entries = new HashMap<>();

    ForgeRegistry(Function<ResourceLocation, V> factory, String names) {
        for (String name : names.split(" ")) {
            entries.put(new ResourceLocation(name), factory.apply(new ResourceLocation(name)));
        }
    }

    public V getValue(ResourceLocation key) {
        // Unknown names give null here; Forge's item registry gives air.
        return entries.get(key);
    }
}
