// Stand-in for Minecraft's Component.
package net.minecraft.network.chat;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import net.minecraft.core.HolderLookup;

public interface Component {
    String getString();

    static MutableComponent literal(String text) { return new MutableComponent(text); }

    class Serializer {
        public static MutableComponent fromJson(String json, HolderLookup.Provider registries) {
            JsonElement element = JsonParser.parseString(json);
            // Reads only the text field; Minecraft also keeps styles and other parts.
            return literal(element.isJsonObject() ? element.getAsJsonObject().get("text").getAsString() : element.getAsString());
        }

        public static String toJson(Component component, HolderLookup.Provider registries) {
            return new JsonPrimitive(component.getString()).toString();
        }
    }
}
