// Stand-in for Minecraft's EntityType: the vanilla types that the mod's data and the README name, with their
// default attributes, and the entity type tags that the data packs load.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.BiFunction;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    private static final Map<ResourceLocation, EntityType<?>> TYPES = new HashMap<>();
    public static final Map<ResourceLocation, Set<ResourceLocation>> TAGS = new HashMap<>();
    public static final EntityType<Player> f_20532_ = register("player", null, 20, 0.1, 1, 0);

    static {
        for (String zombie : new String[] {"zombie", "husk", "drowned", "zombie_villager"}) {
            register(zombie, Monster::new, 20, 0.23, 3, 2);
        }
        for (String skeleton : new String[] {"skeleton", "stray", "wither_skeleton", "creeper"}) {
            register(skeleton, Monster::new, 20, 0.25, 2, 0);
        }
        register("spider", Monster::new, 16, 0.3, 2, 0);
        register("cow", Mob::new, 10, 0.2, 0, 0);
    }

    private final ResourceLocation key;
    private final BiFunction<EntityType<T>, Level, T> factory;
    final Map<Attribute, Double> defaults = new HashMap<>();

    private EntityType(ResourceLocation key, BiFunction<EntityType<T>, Level, T> factory) {
        this.key = key;
        this.factory = factory;
    }

    // Health, movement speed, attack damage (none when 0) and armor; armor toughness and knockback resistance 0.
    public static <T extends Entity> EntityType<T> register(String id, BiFunction<EntityType<T>, Level, T> factory,
                                                            double health, double speed, double damage, double armor) {
        EntityType<T> type = new EntityType<>(new ResourceLocation(id), factory);
        type.defaults.putAll(Map.of(Attributes.f_22276_, health, Attributes.f_22279_, speed, Attributes.f_22284_, armor,
                Attributes.f_22285_, 0.0, Attributes.f_22278_, 0.0));
        if (damage > 0) {
            type.defaults.put(Attributes.f_22281_, damage);
        }
        TYPES.put(type.key, type);
        return type;
    }

    public static ResourceLocation m_20613_(EntityType<?> type) {
        return type.key;
    }

    public static Optional<EntityType<?>> m_20632_(String id) {
        return Optional.ofNullable(TYPES.get(new ResourceLocation(id)));
    }

    public T m_20615_(Level level) {
        return factory.apply(this, level);
    }

    public boolean m_204039_(TagKey<EntityType<?>> tag) {
        // This checks only the ids listed in the tag and ignores the registry; Minecraft also
        // counts the members of other tags referenced with # inside it.
        return TAGS.getOrDefault(tag.location(), Set.of()).contains(key);
    }
}
