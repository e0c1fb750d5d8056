// Stand-in for Minecraft's CompoundTag: named numbers and nested tags.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private final Map<String, Object> tags = new HashMap<>();

    public void m_128405_(String key, int value) {
        tags.put(key, value);
    }

    public int m_128451_(String key) {
        // A stored double is cut toward zero here; Minecraft floors it, so -1.5 gives -1, not -2.
        return tags.get(key) instanceof Number number ? number.intValue() : 0;
    }

    public void m_128347_(String key, double value) {
        tags.put(key, value);
    }

    public double m_128459_(String key) {
        return tags.get(key) instanceof Number number ? number.doubleValue() : 0;
    }

    public Tag m_128365_(String key, Tag tag) {
        return (Tag) tags.put(key, tag);
    }

    public CompoundTag m_128469_(String key) {
        return tags.get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
    }

    public boolean m_128441_(String key) {
        return tags.containsKey(key);
    }
}
