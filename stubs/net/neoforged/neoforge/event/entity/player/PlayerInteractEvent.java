// stand-in for the loader's player right-click events
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public abstract class PlayerInteractEvent extends Event implements ICancellableEvent {
    private final Player player;
    private final BlockPos pos;
    private final ItemStack stack;
    private InteractionResult cancellationResult = InteractionResult.PASS;

    /**
     * Takes no hand, which the loader's events carry.
     */
    PlayerInteractEvent(Player player, BlockPos pos, ItemStack stack) { this.player = player; this.pos = pos; this.stack = stack; }
    public Player getEntity() { return player; }
    public Level getLevel() { return player.level(); }
    public BlockPos getPos() { return pos; }
    public ItemStack getItemStack() { return stack; }
    public InteractionResult getCancellationResult() { return cancellationResult; }
    public void setCancellationResult(InteractionResult result) { cancellationResult = result; }

    public static class RightClickItem extends PlayerInteractEvent {
        /**
         * The position is null here, where the loader's event gives the player's own block
         * position.
         */
        public RightClickItem(Player player, ItemStack stack) { super(player, null, stack); }
    }

    public static class RightClickBlock extends PlayerInteractEvent {
        public RightClickBlock(Player player, BlockPos pos, ItemStack stack) { super(player, pos, stack); }
    }
}
