// Stand-in for Minecraft's Inventory: the player's 36 main slots (0..8 hotbar, 9..35 main).
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final ItemStack[] items = new ItemStack[36];

    public Inventory() {
        Arrays.fill(items, ItemStack.f_41583_);
    }

    public void m_6836_(int slot, ItemStack stack) {
        items[slot] = stack;
    }
}
