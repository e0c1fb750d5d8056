// Stand-in for Forge's ForgeRegistries: the vanilla items and enchantments that the mod, its data and the README name.
package net.minecraftforge.registries;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;

public class ForgeRegistries {
    public static final ForgeRegistry<Item> ITEMS = new ForgeRegistry<>(Item::new, "bow crossbow trident arrow shield stone_sword"
            + " iron_sword iron_axe diamond_sword leather_helmet leather_chestplate iron_helmet iron_chestplate diamond_helmet diamond_chestplate");
    public static final ForgeRegistry<Enchantment> ENCHANTMENTS = new ForgeRegistry<>(Enchantment::new, "protection sharpness power unbreaking");
}
