// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class CompoundTag {
    private final Map<String, Object> tags = new LinkedHashMap<>();

    public void put(String key, CompoundTag value) { tags.put(key, value); }
    public void putString(String key, String value) { tags.put(key, value); }
    public void putByte(String key, byte value) { tags.put(key, value); }
    public void putFloat(String key, float value) { tags.put(key, value); }
    public void putUUID(String key, UUID value) { tags.put(key, value); }

    public boolean contains(String key) { return tags.containsKey(key); }

    /**
     * Only the any-numeric type 99 matches here; any other type id gives false, whereas Minecraft
     * compares it with the stored tag's type.
     */
    public boolean contains(String key, int type) { return type == Tag.TAG_ANY_NUMERIC && tags.get(key) instanceof Number; }

    public boolean hasUUID(String key) { return tags.get(key) instanceof UUID; }
    public UUID getUUID(String key) { return (UUID) tags.get(key); }
    public String getString(String key) { return tags.get(key) instanceof String s ? s : ""; }
    public byte getByte(String key) { return tags.get(key) instanceof Number n ? n.byteValue() : 0; }
    public float getFloat(String key) { return tags.get(key) instanceof Number n ? n.floatValue() : 0; }
    public CompoundTag getCompound(String key) { return tags.get(key) instanceof CompoundTag t ? t : new CompoundTag(); }
    public Set<String> getAllKeys() { return tags.keySet(); }
    public void remove(String key) { tags.remove(key); }

    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((key, value) -> copy.tags.put(key, value instanceof CompoundTag t ? t.copy() : value));
        return copy;
    }
}
