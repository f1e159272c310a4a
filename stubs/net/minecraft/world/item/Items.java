// stand-in for the game's vanilla items and the minecraft:hoes tag
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class Items {
    public static final Item AIR = register("air");
    public static final Item DIAMOND = register("diamond");
    public static final Item BOW = register("bow");
    public static final Item WOODEN_HOE = register("wooden_hoe");
    public static final Item STONE_HOE = register("stone_hoe");
    public static final Item CRAFTING_TABLE = register("crafting_table");

    static {
        // Only two hoes here; the game's tag holds every hoe and is bound from data packs.
        BuiltInRegistries.ITEM.bindTag(TagKey.create(Registries.ITEM, ResourceLocation.parse("hoes")),
                List.of(WOODEN_HOE, STONE_HOE));
    }

    private static Item register(String name) {
        ResourceLocation id = ResourceLocation.parse(name);
        return BuiltInRegistries.ITEM.register(id, new Item(id.toString()));
    }
}
