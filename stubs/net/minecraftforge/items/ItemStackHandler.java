// Stand-in for Forge's ItemStackHandler: slots over an array of stacks.
package net.minecraftforge.items;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class ItemStackHandler implements IItemHandler {
    protected final ItemStack[] stacks;

    public ItemStackHandler(int size) {
        this(new ItemStack[size]);
        Arrays.fill(stacks, ItemStack.f_41583_);
    }

    public ItemStackHandler(ItemStack[] stacks) {
        this.stacks = stacks;
    }

    @Override
    public int getSlots() {
        return stacks.length;
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        return stacks[slot];
    }

    // Fills an empty slot, or one of the same item up to the item's max stack size; returns what is left.
    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        ItemStack existing = stacks[slot];
        if (stack.m_41619_() || !existing.m_41619_() && !ItemHandlerHelper.canItemStacksStack(stack, existing)) return stack;
        int moved = Math.min(stack.count(), stack.item().maxStackSize() - existing.count());
        if (moved <= 0) return stack;
        if (!simulate) stacks[slot] = new ItemStack(stack.item(), existing.count() + moved);
        return moved == stack.count() ? ItemStack.f_41583_ : new ItemStack(stack.item(), stack.count() - moved);
    }

    @Override
    public String toString() {
        String slots = "";
        for (int i = 0; i < stacks.length; i++) if (!stacks[i].m_41619_()) slots += " [" + i + ": " + stacks[i] + "]";
        return slots;
    }
}
