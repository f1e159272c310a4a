// stand-in for the game's block and its item form (air for a block with none)
package net.minecraft.world.level.block;

import net.minecraft.world.item.Item;

public class Block {
    private final Item item;

    public Block(Item item) { this.item = item; }
    public Item asItem() { return item; }
}
