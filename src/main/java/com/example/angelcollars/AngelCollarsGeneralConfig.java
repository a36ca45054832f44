/*
 * Loads a JSON file in the game's config directory holding the bed-revival switch and an
 * entity-type blacklist into static fields that the rest of the mod reads. load first writes a
 * default file when none exists, then parses it with Gson into ConfigData. Any failure resets both
 * settings to off and empty, which are also their values before load runs.
 */
package com.example.angelcollars;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.neoforged.fml.loading.FMLPaths;

public class AngelCollarsGeneralConfig {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path CONFIG_PATH = FMLPaths.CONFIGDIR.get().resolve("angelcollars-common.json");

    private static boolean allowBedRevival = false;
    private static Set<String> collarBlacklist = new HashSet<>();

    public static void load() {
        try {
            if (!Files.exists(CONFIG_PATH)) {
                createDefaultConfig();
            }

            try (Reader reader = new FileReader(CONFIG_PATH.toFile())) {
                ConfigData data = GSON.fromJson(reader, ConfigData.class);
                // An empty file parses to null and leaves the current values unchanged.
                if (data != null) {
                    allowBedRevival = data.allowBedRevival;
                    // A null list becomes an empty set, and duplicate keys collapse in the set.
                    collarBlacklist = data.collarBlacklist != null ? new HashSet<>(data.collarBlacklist) : new HashSet<>();
                }
            }
        } catch (Exception e) {
            System.err.println("Failed to load general config: " + e.getMessage());
            allowBedRevival = false;
            collarBlacklist = new HashSet<>();
        }
    }

    private static void createDefaultConfig() throws IOException {
        Files.createDirectories(CONFIG_PATH.getParent());
        ConfigData defaults = new ConfigData();
        defaults.allowBedRevival = false;
        // Once loaded into the set, these two identical entries become a single key.
        defaults.collarBlacklist = List.of("example:pet", "example:pet");
        try (Writer writer = new FileWriter(CONFIG_PATH.toFile())) {
            GSON.toJson(defaults, writer);
        }
    }

    public static boolean allowBedRevival() { return allowBedRevival; }

    /**
     * Matches exactly against registry key strings such as "minecraft:wolf", as built in
     * ModEvents.
     */
    public static boolean isBlacklisted(String entityTypeKey) {
        return collarBlacklist.contains(entityTypeKey);
    }

    /**
     * A read-only view of the current set; a later load assigns a new set, so an earlier view
     * keeps showing the old contents.
     */
    public static Set<String> getCollarBlacklist() {
        return Collections.unmodifiableSet(collarBlacklist);
    }

    /**
     * Gson mapping target, whose field names are the JSON keys.
     */
    private static class ConfigData {
        boolean allowBedRevival = false;
        List<String> collarBlacklist = List.of();
    }
}
