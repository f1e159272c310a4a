// stand-in for the game's player: prints and keeps its messages and dropped stacks
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    public final List<String> messages = new ArrayList<>();
    public final List<ItemStack> dropped = new ArrayList<>();
    private final Inventory inventory = new Inventory();

    public Player(Level level) { super(level); }
    public Inventory getInventory() { return inventory; }

    public void displayClientMessage(Component message, boolean actionBar) {
        System.out.println("message: " + message.getString());
        messages.add(message.getString());
    }

    /**
     * Records and prints the stack instead of spawning it in the world, as the game's drop does.
     */
    public void drop(ItemStack stack, boolean includeThrowerName) {
        System.out.println("dropped: " + stack);
        dropped.add(stack);
    }
}
