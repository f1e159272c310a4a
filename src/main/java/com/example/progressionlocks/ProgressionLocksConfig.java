/*
 * Loads item and item-tag progression restrictions from a JSON file under config/progressionlocks.
 * The first time either file is missing, it writes a default JSON and a plain-text reference of
 * the restriction names. load fills two static maps, and getRestrictions, getRestriction and
 * getProgressionIds only read them, so those lookups return nothing until load has run. Each
 * config key is an item id or a '#'-prefixed item tag id, and its value is one restriction object
 * or an array of them. An item lookup merges the item's own entries with the entries of every tag
 * that currently contains it.
 */
package com.example.progressionlocks;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class ProgressionLocksConfig {

    // item restrictions
    private static final Map<Item, List<ProgressionRestriction>> restrictions =
            new HashMap<>();

    // tag restrictions
    private static final Map<TagKey<Item>, List<ProgressionRestriction>> tagRestrictions =
            new HashMap<>();

    /**
     * Relative path, so it resolves against the process working directory.
     */
    private static final Path CONFIG_DIR =
            Path.of("config", "progressionlocks");

    private static final Path RESTRICTION_FILE =
            CONFIG_DIR.resolve("item_restrictions.json");

    private static final Path TYPES_FILE =
            CONFIG_DIR.resolve("types of restrictions.txt");

    /**
     * Writes each file only when absent, so user edits survive restarts. An IOException is printed
     * and swallowed; if directory creation fails, loadRestrictions is skipped and the maps keep
     * their previous contents.
     */
    public static void load() {

        try {

            Files.createDirectories(CONFIG_DIR);

            // default json
            if (!Files.exists(RESTRICTION_FILE)) {

                // Default gates minecraft:diamond behind diamond_progression for PICKUP and CRAFT.
                String defaultConfig =
                        """
                        {
                          "values": {
                            "minecraft:diamond": {
                              "progression": "diamond_progression",
                              "restrictions": [
                                "PICKUP",
                                "CRAFT"
                              ]
                            }
                          }
                        }
                        """;

                Files.writeString(RESTRICTION_FILE, defaultConfig);
            }

            // docs
            if (!Files.exists(TYPES_FILE)) {

                // Reference text for users; nothing in the code reads it back.
                String documentation =
"""
GENERAL RESTRICTIONS

PICKUP
Prevents the player from picking up the item.

CRAFT
Prevents the player from crafting the item.

HOLD
Removes the item from the player's inventory while the required progression is locked.

USE
Prevents the player from using the item or performing right-click interactions with it.

INSERT
Prevents the player from inserting the item into external inventories.

PLACE
Prevents the player from placing the item as a block.

BREAK
Prevents the player from breaking blocks.

DEAD
W.I.P.
Eventually this will be a catch-all restriction that marks an item as "dead" in the modpack.
It will automatically apply all restrictions so you do not need to manually add a large list.

CREATE RESTRICTIONS

C_MILLSTONE_PROCESS
Prevents the item from being processed by a Create Millstone.

C_MECHANICAL_MIXER_PROCESS
Prevents the item from being processed by a Create Mechanical Mixer.

C_CRUSHING_WHEEL_PROCESS
Prevents the item from being processed by Create Crushing Wheels.

C_FUNNEL_INSERT
Prevents the item from being inserted into an inventory through a Create Funnel.

C_FUNNEL_EXTRACTION
Prevents the item from being extracted from an inventory through a Create Funnel.

C_TUNNEL_INSERT
Prevents the item from being inserted through a Create Tunnel.

C_MECHANICAL_ARM
Prevents the item from being moved by a Create Mechanical Arm.

C_FANS
General Create fan restriction.
Prevents the item from being processed by Create fans.

C_BLASTING
Prevents the item from being processed by Create fan Blasting.

C_HAUNTING
Prevents the item from being processed by Create fan Haunting.

C_SMOKING
Prevents the item from being processed by Create fan Smoking.

C_WASHING
Prevents the item from being processed by Create fan Washing.


CONFIGURATION

Each entry requires a progression and one or more restrictions.

Example:

"minecraft:diamond": {
  "progression": "diamond_progression",
  "restrictions": [
    "PICKUP",
    "CRAFT"
  ]
}

Multiple separate restrictions can be assigned to the same item.

Example:

"minecraft:wooden_hoe": [
  {
    "progression": "hoe_use_test",
    "restrictions": [
      "USE"
    ]
  },
  {
    "progression": "stone_hoe_use_test",
    "restrictions": [
      "PICKUP"
    ]
  }
]

Item tags can also be used by placing # before the tag ID.

Example:

"#minecraft:wooden_tools": {
  "progression": "wooden_tools_progression",
  "restrictions": [
    "USE"
  ]
}

Multiple restrictions can also be assigned to a tag.

Example:

"#minecraft:wooden_tools": [
  {
    "progression": "wooden_tools_use",
    "restrictions": [
      "USE"
    ]
  },
  {
    "progression": "wooden_tools_pickup",
    "restrictions": [
      "PICKUP"
    ]
  }
]

Item entries and tag entries can be used together.

Progression names are user-defined and should match the progression IDs used by the mod.
""";

                Files.writeString(TYPES_FILE, documentation);
            }

            // Runs only after both files are known to exist.
            loadRestrictions();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static void loadRestrictions() {

        // Clearing first makes a repeated load replace the entries rather than accumulate them.
        restrictions.clear();
        tagRestrictions.clear();

        // Any exception, such as malformed JSON, a non-object root or an invalid id, ends the
        // loop. Entries added before the failing key stay in the maps and later keys are lost.
        try {

            String json =
                    Files.readString(RESTRICTION_FILE);

            JsonObject root =
                    JsonParser.parseString(json)
                            .getAsJsonObject();

            // Gson returns null when the member is absent and throws when it is not an object; the
            // catch below handles the throw.
            JsonObject values =
                    root.getAsJsonObject("values");

            // A file without "values" leaves both maps empty.
            if (values == null)
                return;

            for (var entry : values.entrySet()) {

                String key =
                        entry.getKey();

                List<ProgressionRestriction> parsed =
                        parseRestrictions(entry.getValue());

                // Keys whose value yields no decodable restriction are skipped, so no empty lists
                // are ever stored.
                if (parsed.isEmpty())
                    continue;

                // item tags
                if (key.startsWith("#")) {

                    // "#minecraft:wooden_tools" becomes "minecraft:wooden_tools".
                    String tagId =
                            key.substring(1);

                    ResourceLocation tagLocation =
                            ResourceLocation.parse(tagId);

                    // The tag's existence is not checked; an unknown tag simply matches no item at
                    // lookup time.
                    TagKey<Item> tag =
                            TagKey.create(
                                    Registries.ITEM,
                                    tagLocation
                            );

                    tagRestrictions
                            .computeIfAbsent(
                                    tag,
                                    t -> new ArrayList<>()
                            )
                            .addAll(parsed);

                    continue;
                }

                // normal items
                ResourceLocation id =
                        ResourceLocation.parse(key);

                // A key that resolves to no registered item is skipped silently.
                Item item =
                        BuiltInRegistries.ITEM
                                .getOptional(id)
                                .orElse(null);

                if (item == null)
                    continue;

                // Keys such as "diamond" and "minecraft:diamond" parse to the same id, so their
                // lists merge here.
                restrictions
                        .computeIfAbsent(
                                item,
                                i -> new ArrayList<>()
                        )
                        .addAll(parsed);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An array is decoded element by element, dropping elements that fail the codec without any
     * message. A single object is decoded once. Any other JSON value (string, number, null) yields
     * an empty list.
     */
    private static List<ProgressionRestriction> parseRestrictions(
            JsonElement element) {

        List<ProgressionRestriction> list =
                new ArrayList<>();

        // multiple restrictions
        if (element.isJsonArray()) {

            for (JsonElement child :
                    element.getAsJsonArray()) {

                ProgressionRestriction.CODEC
                        .parse(JsonOps.INSTANCE, child)
                        .result()
                        .ifPresent(list::add);
            }
        }

        // one restriction
        else if (element.isJsonObject()) {

            ProgressionRestriction.CODEC
                    .parse(JsonOps.INSTANCE, element)
                    .result()
                    .ifPresent(list::add);
        }

        return list;
    }

    // returns matching item and tag restrictions
    public static List<ProgressionRestriction> getRestrictions(
            Item item) {

        // Item-specific entries come first and tag entries follow. The new list keeps the stored
        // map lists unchanged when the result is added to or returned.
        List<ProgressionRestriction> results =
                new ArrayList<>(
                        restrictions.getOrDefault(
                                item,
                                List.of()
                        )
                );

        // add tag restrictions
        for (var entry : tagRestrictions.entrySet()) {

            // An unbound tag gives an empty Optional and counts as not containing the item.
            // Identity comparison works because registered items are single instances.
            boolean inTag =
                    BuiltInRegistries.ITEM
                            .getTag(entry.getKey())
                            .map(set ->
                                    set.stream()
                                            .anyMatch(holder ->
                                                    holder.value() == item
                                            )
                            )
                            .orElse(false);

            if (inTag)
                results.addAll(entry.getValue());
        }

        return results;
    }

    /**
     * Returns the first match in getRestrictions order, so item entries win over tag entries.
     * Example: wooden_hoe with USE under hoe_use_test and wooden_tools with USE under
     * wooden_tools_use returns hoe_use_test, and only that progression is checked. Returns null
     * when nothing matches.
     */
    public static ProgressionRestriction getRestriction(
            Item item,
            RestrictionType type) {

        for (ProgressionRestriction restriction :
                getRestrictions(item)) {

            if (restriction.restrictions()
                    .contains(type)) {

                return restriction;
            }
        }

        return null;
    }

    // progression list
    public static Set<String> getProgressionIds() {

        // Set union of every configured progression id from both maps; duplicates collapse and the
        // order is unspecified.
        Set<String> ids =
                new HashSet<>();

        for (List<ProgressionRestriction> entries :
                restrictions.values()) {

            for (ProgressionRestriction restriction :
                    entries) {

                ids.add(
                        restriction.progressionId()
                );
            }
        }

        for (List<ProgressionRestriction> entries :
                tagRestrictions.values()) {

            for (ProgressionRestriction restriction :
                    entries) {

                ids.add(
                        restriction.progressionId()
                );
            }
        }

        return ids;
    }
}
