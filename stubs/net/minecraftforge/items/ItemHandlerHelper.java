// Stand-in for Forge's ItemHandlerHelper.
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

public class ItemHandlerHelper {
    public static boolean canItemStacksStack(ItemStack a, ItemStack b) {
        // Unlike Forge, ignores tags.
        return !a.m_41619_() && !b.m_41619_() && a.item().equals(b.item());
    }
}
