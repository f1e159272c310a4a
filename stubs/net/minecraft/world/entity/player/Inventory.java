// stand-in for the game's player inventory
package net.minecraft.world.entity.player;

import java.util.Arrays;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    private final ItemStack[] items = new ItemStack[36];

    public Inventory() { Arrays.fill(items, ItemStack.EMPTY); }
    /**
     * Counts only the 36 main slots; the game's also counts armor and offhand.
     */
    public int getContainerSize() { return items.length; }
    public ItemStack getItem(int slot) { return items[slot]; }
    public void setItem(int slot, ItemStack stack) { items[slot] = stack; }

    public ItemStack removeItem(int slot, int count) {
        ItemStack stack = items[slot];
        int taken = Math.min(count, stack.getCount());
        items[slot] = new ItemStack(stack.getItem(), stack.getCount() - taken);
        return new ItemStack(stack.getItem(), taken);
    }
}
