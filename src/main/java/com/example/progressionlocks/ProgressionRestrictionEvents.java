/*
 * Server-side NeoForge event handlers that enforce the USE and HOLD restrictions. Each handler
 * takes the first matching restriction from ProgressionLocksConfig and asks ProgressionManager
 * whether the player has unlocked its progression. A locked use shows the progression id on the
 * action bar and cancels the event. The HOLD check drops locked stacks out of the inventory every
 * tick. The handlers are instance methods, so an instance must be registered on the event bus.
 */
package com.example.progressionlocks;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class ProgressionRestrictionEvents {

    @SubscribeEvent
    public void onRightClickItem(PlayerInteractEvent.RightClickItem event) {

        // The client returns early so only the server decides, shows the message and changes the
        // inventory.
        if (event.getLevel().isClientSide()) return;

        Player player = event.getEntity();
        ItemStack stack = event.getItemStack();
        if (stack.isEmpty()) return;

        ProgressionRestriction restriction =
                ProgressionLocksConfig.getRestriction(stack.getItem(), RestrictionType.USE);

        if (restriction == null) return;

        if (ProgressionManager.isUnlocked(player, restriction.progressionId())) return;

        player.displayClientMessage(
                Component.literal("You have not unlocked: " + restriction.progressionId()),
                true
        );

        // Resends the open menu's contents so the client's copy of the stack matches the server
        // after the cancelled use.
        syncRejectedUse(player);
        event.setCancellationResult(InteractionResult.FAIL);
        event.setCanceled(true);
    }

    @SubscribeEvent
    public void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {

        if (event.getLevel().isClientSide()) return;

        Player player = event.getEntity();
        ItemStack stack = event.getItemStack();

        // The held item is checked first. If it has no USE restriction, the clicked block's item
        // form is checked, so locking a block item also blocks right-clicking that block once
        // placed.
        ProgressionRestriction restriction = null;

        // item restriction
        if (!stack.isEmpty()) {
            restriction =
                    ProgressionLocksConfig.getRestriction(stack.getItem(), RestrictionType.USE);
        }

        // block restriction
        if (restriction == null) {

            var state = event.getLevel().getBlockState(event.getPos());
            Block block = state.getBlock();

            Item blockItem = block.asItem();

            // Blocks without an item form map to air and are not checked.
            if (blockItem != Items.AIR) {
                restriction =
                        ProgressionLocksConfig.getRestriction(blockItem, RestrictionType.USE);
            }
        }

        if (restriction == null) return;

        if (ProgressionManager.isUnlocked(player, restriction.progressionId())) return;

        player.displayClientMessage(
                Component.literal("You have not unlocked: " + restriction.progressionId()),
                true
        );

        syncRejectedUse(player);
        event.setCancellationResult(InteractionResult.FAIL);
        event.setCanceled(true);
    }

    private static void syncRejectedUse(Player player) {
        if (player instanceof ServerPlayer serverPlayer) {
            serverPlayer.containerMenu.sendAllDataToRemote();
        }
    }

    // stop items that are used over time (bows, food, shields)
    @SubscribeEvent
    public void onUseStart(LivingEntityUseItemEvent.Start event) {

        if (!(event.getEntity() instanceof Player player)) return;
        if (player.level().isClientSide()) return;

        ItemStack stack = event.getItem();
        if (stack.isEmpty()) return;

        ProgressionRestriction restriction =
                ProgressionLocksConfig.getRestriction(stack.getItem(), RestrictionType.USE);

        if (restriction == null) return;

        if (ProgressionManager.isUnlocked(player, restriction.progressionId())) return;

        player.displayClientMessage(
                Component.literal("You have not unlocked: " + restriction.progressionId()),
                true
        );

        event.setCanceled(true);
    }

    @SubscribeEvent
    public void onPlayerTick(PlayerTickEvent.Post event) {

        Player player = event.getEntity();

        if (player.level().isClientSide()) return;

        // Visits every slot on each server tick. A stack dropped here and picked up again is
        // removed again on the next tick while the progression stays locked.
        for (int i = 0; i < player.getInventory().getContainerSize(); i++) {

            ItemStack stack = player.getInventory().getItem(i);

            if (stack.isEmpty()) continue;

            ProgressionRestriction restriction =
                    ProgressionLocksConfig.getRestriction(stack.getItem(), RestrictionType.HOLD);

            if (restriction == null) continue;

            boolean unlocked =
                    ProgressionManager.isUnlocked(player, restriction.progressionId());

            if (!unlocked) {

                // Removes the whole stack from the slot and throws it into the world rather than
                // deleting it.
                ItemStack removed =
                        player.getInventory().removeItem(i, stack.getCount());

                player.drop(removed, false);
            }
        }
    }
}
