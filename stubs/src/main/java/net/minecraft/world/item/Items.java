// Stand-in for Minecraft's Items: the ones that the mod names.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item f_42411_ = get("bow");
    public static final Item f_42717_ = get("crossbow");
    public static final Item f_42713_ = get("trident");

    private static Item get(String id) {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
    }
}
