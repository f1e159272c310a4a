// stand-in for the game's built-in registries
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class BuiltInRegistries {
    public static final Registry<Item> ITEM = new Registry<>();

    // registers the vanilla items, as the game's bootstrap does
    static { Item air = Items.AIR; }
}
