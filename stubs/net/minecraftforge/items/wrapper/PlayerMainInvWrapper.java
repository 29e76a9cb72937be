// Stand-in for Forge's PlayerMainInvWrapper: the player's 36 main slots as an item handler.
package net.minecraftforge.items.wrapper;

import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.items.ItemStackHandler;

public class PlayerMainInvWrapper extends ItemStackHandler {
    public PlayerMainInvWrapper(Inventory inventory) {
        super(inventory.items);
    }
}
