/*
 * Maps entity registry keys to dye color names, read from a JSON object file in the config
 * directory, so ModEvents can choose the collar color stored with a pet. load writes a default
 * file when none exists, then parses the whole file as a string-to-string map. An empty file or
 * any read or parse error leaves an empty map, so no overrides apply. getCollarColorForEntity
 * turns a stored name into a DyeColor, and a null result tells the caller to fall back to its own
 * color choice.
 */
package com.example.angelcollars;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.minecraft.world.item.DyeColor;
import net.neoforged.fml.loading.FMLPaths;

public class CollarColorConfig {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path CONFIG_PATH = FMLPaths.CONFIGDIR.get().resolve("angelcollars-colors.json");
    private static Map<String, String> colorOverrides = new HashMap<>();

    public static void load() {
        try {
            if (!Files.exists(CONFIG_PATH)) {
                createDefaultConfig();
            }

            try (Reader reader = new FileReader(CONFIG_PATH.toFile())) {
                Type type = new TypeToken<Map<String, String>>() {}.getType();
                // Gson replaces the whole map and returns null only for an empty document.
                colorOverrides = GSON.fromJson(reader, type);
                if (colorOverrides == null) {
                    colorOverrides = new HashMap<>();
                }
            }
        } catch (Exception e) {
            System.err.println("Failed to load collar color config: " + e.getMessage());
            colorOverrides = new HashMap<>();
        }
    }

    /**
     * Runs only when the file is missing, so an existing file with user edits is never
     * overwritten.
     */
    private static void createDefaultConfig() throws IOException {
        Files.createDirectories(CONFIG_PATH.getParent());
        Map<String, String> defaults = new HashMap<>();
        defaults.put("alexsmobs:raccoon", "gray");
        defaults.put("alexsmobs:laviathan", "orange");
        defaults.put("alexsmobs:elephant", "gray");
        defaults.put("alexsmobs:flutter", "pink");
        defaults.put("alexsmobs:caiman", "green");
        defaults.put("alexsmobs:bald_eagle", "white");
        defaults.put("alexsmobs:mudskipper", "green");
        defaults.put("alexsmobs:warped_toad", "cyan");
        defaults.put("alexsmobs:cosmaw", "purple");
        defaults.put("alexsmobs:sugar_glider", "light_gray");
        defaults.put("alexsmobs:mimic_octopus", "black");
        defaults.put("alexsmobs:mantis_shrimp", "lime");
        defaults.put("alexsmobs:gorilla", "gray");
        defaults.put("alexsmobs:endergrade", "light_blue");
        defaults.put("alexsmobs:crocodile", "green");
        defaults.put("alexsmobs:tarantula_hawk", "orange");
        defaults.put("alexsmobs:komodo_dragon", "green");

        try (Writer writer = new FileWriter(CONFIG_PATH.toFile())) {
            GSON.toJson(defaults, writer);
        }
    }

    /**
     * The name is upper-cased with Locale.ROOT so the result does not depend on the system locale;
     * e.g. "light_blue" becomes LIGHT_BLUE. A name that matches no constant, such as "grey", makes
     * valueOf throw, and the method returns null exactly as it does for an unknown key.
     */
    public static DyeColor getCollarColorForEntity(String entityRegistryName) {
        String colorName = colorOverrides.get(entityRegistryName);
        if (colorName != null) {
            try {
                return DyeColor.valueOf(colorName.toUpperCase(Locale.ROOT));
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
        return null;
    }
}
