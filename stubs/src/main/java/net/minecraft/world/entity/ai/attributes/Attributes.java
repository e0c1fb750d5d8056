// Stand-in for Minecraft's Attributes: the ones that the mod grows.
package net.minecraft.world.entity.ai.attributes;

/**
 * Only six attributes; Minecraft's Attributes holds many more.
 */
public class Attributes {
    public static final Attribute f_22276_ = new Attribute("generic.max_health");
    public static final Attribute f_22281_ = new Attribute("generic.attack_damage");
    public static final Attribute f_22284_ = new Attribute("generic.armor");
    public static final Attribute f_22285_ = new Attribute("generic.armor_toughness");
    public static final Attribute f_22278_ = new Attribute("generic.knockback_resistance");
    public static final Attribute f_22279_ = new Attribute("generic.movement_speed");
}
