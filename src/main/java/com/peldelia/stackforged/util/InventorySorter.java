package com.peldelia.stackforged.util;

import com.peldelia.stackforged.Stackforged;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.items.wrapper.PlayerMainInvWrapper;

/**
 * A utility class containing the core logic for sorting and stacking items into nearby inventories.
 */
public class InventorySorter {

    /**
     * Attempts to move items from the player's inventory into existing stacks in nearby containers.
     * This is a "safe" operation that will not overflow a chest if there is no matching stack.
     *
     * @param player     The server-side player initiating the sort.
     * @param radius     The search radius for nearby inventories.
     * @param sortHotbar Whether to include the player's hotbar in the operation.
     */
    public static void stackOnly(ServerPlayer player, int radius, boolean sortHotbar) {
        Stackforged.LOGGER.info("--- Starting Simple Stack to Existing Stacks ---");
        List<IItemHandler> nearbyInventories = findNearbyInventories(player, radius);
        if (nearbyInventories.isEmpty()) {
            Stackforged.LOGGER.info("No nearby inventories found. Aborting.");
            return;
        }

        IItemHandler playerInv = new PlayerMainInvWrapper(player.m_150109_());
        int startSlot = sortHotbar ? 0 : 9; // Start from the hotbar or from the top of the main inventory.
        int endSlot = 36; // The end of the main inventory.

        for (int i = startSlot; i < endSlot; ++i) {
            ItemStack stackInPlayer = playerInv.getStackInSlot(i);
            if (stackInPlayer.m_41619_()) continue;

            // Try to move items only into existing stacks of the same item.
            ItemStack remaining = moveToExistingStacks(stackInPlayer, nearbyInventories);
            player.m_150109_().m_6836_(i, remaining);
        }
        Stackforged.LOGGER.info("--- Simple Stack Finished ---");
    }

    /**
     * Moves all possible items from the player's inventory into nearby containers.
     * It first tries to fill existing stacks and then moves remaining items into empty slots.
     *
     * @param player     The server-side player initiating the sort.
     * @param radius     The search radius for nearby inventories.
     * @param sortHotbar Whether to include the player's hotbar in the operation.
     */
    public static void forceStack(ServerPlayer player, int radius, boolean sortHotbar) {
        Stackforged.LOGGER.info("--- Starting Force Stack ---");
        List<IItemHandler> nearbyInventories = findNearbyInventories(player, radius);
        if (nearbyInventories.isEmpty()) {
            Stackforged.LOGGER.info("No nearby inventories found. Aborting.");
            return;
        }

        IItemHandler playerInv = new PlayerMainInvWrapper(player.m_150109_());
        int startSlot = sortHotbar ? 0 : 9;
        int endSlot = 36;

        for (int i = startSlot; i < endSlot; ++i) {
            ItemStack stackInPlayer = playerInv.getStackInSlot(i);
            if (stackInPlayer.m_41619_()) continue;

            // First, try to stack with existing items.
            ItemStack remaining = moveToExistingStacks(stackInPlayer, nearbyInventories);
            if (remaining.m_41619_()) {
                player.m_150109_().m_6836_(i, ItemStack.f_41583_);
                continue;
            }

            // If there are still items left, try to place them in empty slots.
            remaining = moveToEmptySlots(remaining, nearbyInventories);
            player.m_150109_().m_6836_(i, remaining); // Set the remaining stack (could be empty).
        }
        Stackforged.LOGGER.info("--- Force Stack Finished ---");
    }

    /**
     * Scans for all blocks within a cubic radius and collects any that expose an IItemHandler capability.
     *
     * @param player The player to search around.
     * @param radius The radius in blocks.
     * @return A list of all found item handlers.
     */
    private static List<IItemHandler> findNearbyInventories(Player player, int radius) {
        List<IItemHandler> handlers = new ArrayList<>();
        Level level = player.m_9236_();
        BlockPos playerPos = player.m_20183_();
        // Iterate through all block positions in the given radius.
        for (BlockPos pos : BlockPos.m_121940_(playerPos.m_7918_(-radius, -radius, -radius), playerPos.m_7918_(radius, radius, radius))) {
            BlockEntity be = level.m_7702_(pos);
            if (be != null) {
                // Check for the item handler capability.
                LazyOptional<IItemHandler> cap = be.getCapability(ForgeCapabilities.ITEM_HANDLER, null);
                cap.ifPresent(handlers::add);
            }
        }
        Stackforged.LOGGER.info("Found {} nearby inventories with item handling capabilities.", handlers.size());
        return handlers;
    }

    /**
     * Tries to insert an ItemStack into any slot in the provided list of inventories that already contains a similar item.
     * @param stack The item to insert.
     * @param inventories The list of container inventories to search.
     * @return The remaining portion of the stack that could not be inserted.
     */
    private static ItemStack moveToExistingStacks(ItemStack stack, List<IItemHandler> inventories) {
        ItemStack remaining = stack.m_41777_();
        for (IItemHandler inventory : inventories) {
            for (int j = 0; j < inventory.getSlots(); j++) {
                // Check if the slot contains a stack that can be merged with the item to be moved.
                if (!inventory.getStackInSlot(j).m_41619_() && ItemHandlerHelper.canItemStacksStack(remaining, inventory.getStackInSlot(j))) {
                    remaining = inventory.insertItem(j, remaining, false);
                    if (remaining.m_41619_()) return ItemStack.f_41583_; // Fully inserted.
                }
            }
        }
        return remaining;
    }

    /**
     * Tries to insert an ItemStack into any available empty slot in the provided list of inventories.
     * @param stack The item to insert.
     * @param inventories The list of container inventories to search.
     * @return The remaining portion of the stack that could not be inserted.
     */
    private static ItemStack moveToEmptySlots(ItemStack stack, List<IItemHandler> inventories) {
        ItemStack remaining = stack.m_41777_();
        for (IItemHandler inventory : inventories) {
            for (int j = 0; j < inventory.getSlots(); j++) {
                // Check if the target slot is empty.
                if (inventory.getStackInSlot(j).m_41619_()) {
                    remaining = inventory.insertItem(j, remaining, false);
                    if (remaining.m_41619_()) return ItemStack.f_41583_; // Fully inserted.
                }
            }
        }
        return remaining;
    }
}
