/*
 * Equips a mob from stage tables loaded as JSON. A per-entity table is used when one exists;
 * otherwise types carrying the whitelist tag use the default stage table. The mob's level selects
 * the highest stage it has reached. That stage rolls its probability, and on failure the roll
 * falls to each lower stage in turn, stopping at the first success. A successful stage picks one
 * weighted equipment set and fills the armor slots and both hands from it, with optional
 * enchantments and off-hand quantity.
 */
package dev.brasarel.lhmobdifficultyincrease.tool;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import dev.brasarel.lhmobdifficultyincrease.config.LHMobDifficultyConfig;
import dev.brasarel.lhmobdifficultyincrease.data.reloader.MobEntitiesEquipmentReloadListener;
import dev.brasarel.lhmobdifficultyincrease.data.reloader.MobEquipmentStageReloadListener;
import dev.brasarel.lhmobdifficultyincrease.tags.MobTags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.ForgeRegistries;

public class MobEquipment {

    public static void mobEquipmentStage(Mob mob, int level) {
        if (!LHMobDifficultyConfig.COMMON.IS_EQUIPMENT.get()) {
            return;
        }
        // The per-entity table wins whenever it is non-empty; the default table is only a fallback
        // for tagged types.
        JsonArray jsonArray = MobEntitiesEquipmentReloadListener.MOB_ENTITIES_EQUIPMENT.get(mob.m_20078_());
        if (jsonArray != null && !jsonArray.isEmpty()) {
            equipmentStage(mob, level, jsonArray);
        } else if (mob.m_6095_().m_204039_(MobTags.MOB_DEFAULT_EQUIPMENT_WHITELIST)) {
            equipmentStage(mob, level, MobEquipmentStageReloadListener.MOB_EQUIPMENT_STAGE);
        }
    }

    private static void equipmentStage(Mob mob, int level, JsonArray jsonArray) {
        if (jsonArray == null || jsonArray.isEmpty()) {
            return;
        }

        // Counts the leading stages whose stageLevel is at most level. The first stage above level
        // ends the scan, so the tables are expected in ascending stageLevel order. Example:
        // stageLevels 10, 20, 30 with level 25 give currentStage 2.
        int currentStage = 0;
        int maxStage = jsonArray.size();
        for (; currentStage < maxStage; ++currentStage) {

            int stageLevel = jsonArray.get(currentStage).getAsJsonObject().get("stageLevel").getAsInt();
            if (level < stageLevel) {
                break;
            }

        }

        // Zero means the level is below the first stage, so no equipment is given.
        if (currentStage > 0) {
            getStageEquipment(mob, jsonArray, currentStage);
        }
    }

    /**
     * 递归调用，如果当前装备生成失败（概率为否），调用下一级
     * */
    private static void getStageEquipment(Mob mob, JsonArray jsonArray, int currentStage) {
        if (currentStage < 1) {
            return;
        }

        // currentStage is a count, so the stage tried is index currentStage - 1. In the example
        // above, index 1 (level 20) is tried first, then index 0, and the recursion stops at 0.
        currentStage = currentStage - 1;
        boolean isSetEquipment = currentStageEquipment(mob, jsonArray.get(currentStage).getAsJsonObject());
        if (!isSetEquipment) {
            getStageEquipment(mob, jsonArray, currentStage);
        }
    }

    /**
     * @return 表示是否生成了装备
     * */
    private static boolean currentStageEquipment(Mob mob, JsonObject object) {
        // A passing roll counts as success even if no slot ends up filled, and that stops lower
        // stages from being tried. Only a failed roll or an empty equipment pick returns false.
        int probability = object.get("probability").getAsInt();
        if (LHTool.percentageProbability(probability)) {
            JsonObject equipmentObject = WeightedRandom.pickRandom(object.getAsJsonArray("equipment"));
            if (equipmentObject == null) {
                return false;
            }

            // Each slot is written only when its stack resolves, so a missing part keeps whatever
            // the mob already wears. The boots key fills the FEET slot.
            ItemStack itemsHelmet = armorItemStack(equipmentObject, "head");
            if (itemsHelmet != null) {
                mob.m_8061_(EquipmentSlot.HEAD, itemsHelmet);
            }

            ItemStack itemsChestPlate = armorItemStack(equipmentObject, "chest");
            if (itemsChestPlate != null) {
                mob.m_8061_(EquipmentSlot.CHEST, itemsChestPlate);
            }

            ItemStack itemsLeggings = armorItemStack(equipmentObject, "legs");
            if (itemsLeggings != null) {
                mob.m_8061_(EquipmentSlot.LEGS, itemsLeggings);
            }

            ItemStack itemsBoots = armorItemStack(equipmentObject, "boots");
            if (itemsBoots != null) {
                mob.m_8061_(EquipmentSlot.FEET, itemsBoots);
            }

            ItemStack itemsMainHand = mainHandItemStack(equipmentObject);
            if (itemsMainHand != null) {
                mob.m_21008_(InteractionHand.MAIN_HAND, itemsMainHand);
            }

            ItemStack itemsOffHand = offHandItemStack(equipmentObject);
            if (itemsOffHand != null) {
                mob.m_21008_(InteractionHand.OFF_HAND, itemsOffHand);
            }

            return true;
        }

        return false;
    }

    /**
     * Returns null when the part is absent, its id is empty, or the registry lookup yields null.
     * Enchantments are applied only when the enchantment config flag is on and the part lists
     * them.
     */
    private static ItemStack armorItemStack(JsonObject equipmentObject, String part) {
        JsonObject armorPart = equipmentObject.getAsJsonObject(part);
        if (armorPart != null) {
            String id = armorPart.get("id").getAsString();
            if (id == null || id.isEmpty()) {
                return null;
            }
            Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
            if (item != null) {
                final ItemStack itemStack = new ItemStack(item);
                if (LHMobDifficultyConfig.COMMON.IS_ENCHANTMENT.get() && armorPart.get("enchantment") != null) {
                    setEnchantment(itemStack, armorPart.get("enchantment").getAsJsonArray());
                }
                return itemStack;
            }
        }

        return null;
    }

    /**
     * Unlike armor parts, the main hand holds a weighted list; WeightedRandom picks one entry,
     * which is then built the same way.
     */
    private static ItemStack mainHandItemStack(JsonObject equipmentObject) {
        JsonArray jsonArray = equipmentObject.getAsJsonArray("mainHand");
        if (jsonArray != null && !jsonArray.isEmpty()) {
            final JsonObject armsObject = WeightedRandom.pickRandom(jsonArray);
            if (armsObject != null) {
                String id = armsObject.get("id").getAsString();
                if (id == null || id.isEmpty()) {
                    return null;
                }
                Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
                if (item != null) {
                    final ItemStack itemStack = new ItemStack(item);
                    if (LHMobDifficultyConfig.COMMON.IS_ENCHANTMENT.get() && armsObject.get("enchantment") != null) {
                        setEnchantment(itemStack, armsObject.get("enchantment").getAsJsonArray());
                    }
                    return itemStack;
                }
            }
        }

        return null;
    }

    private static ItemStack offHandItemStack(JsonObject equipmentObject) {
        JsonArray jsonArray = equipmentObject.getAsJsonArray("offHand");
        if (jsonArray != null && !jsonArray.isEmpty()) {
            final JsonObject offHandObject = WeightedRandom.pickRandom(jsonArray);
            if (offHandObject != null) {
                String id = offHandObject.get("id").getAsString();
                if (id == null || id.isEmpty()) {
                    return null;
                }
                Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
                if (item != null) {
                    // The default stack size is 1. A quantity object with min 2 and max 4 calls
                    // randomNumber(2, 5) and gives 2..4 inclusive, because the upper bound there
                    // is exclusive.
                    int quantity = 1;
                    if (offHandObject.get("quantity") != null) {
                        final int quantityMin = offHandObject.get("quantity").getAsJsonObject().get("min").getAsInt();
                        final int quantityMax = offHandObject.get("quantity").getAsJsonObject().get("max").getAsInt();
                        quantity = LHTool.randomNumber(quantityMin, quantityMax + 1);
                    }

                    final ItemStack itemStack = new ItemStack(item, quantity);
                    if (LHMobDifficultyConfig.COMMON.IS_ENCHANTMENT.get() && offHandObject.get("enchantment") != null) {
                        setEnchantment(itemStack, offHandObject.get("enchantment").getAsJsonArray());
                    }
                    return itemStack;
                }
            }
        }

        return null;
    }

    /**
     * Each entry names an enchantmentId and an enchantmentLevel. Ids with no registered
     * enchantment are skipped, and the rest are added to the stack one by one.
     */
    private static void setEnchantment(ItemStack itemStack, JsonArray enchantmentArray) {
        if (enchantmentArray == null || enchantmentArray.isEmpty()) {
            return;
        }

        for (JsonElement jsonElement: enchantmentArray) {
            JsonObject object = jsonElement.getAsJsonObject();
            if (object != null) {
                Enchantment enchantment = ForgeRegistries.ENCHANTMENTS
                        .getValue(new ResourceLocation(object.get("enchantmentId").getAsString()));
                if (enchantment != null) {
                    itemStack.m_41663_(enchantment, object.get("enchantmentLevel").getAsInt());
                }
            }
        }
    }
}
