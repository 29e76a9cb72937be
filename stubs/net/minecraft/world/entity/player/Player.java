// Stand-in for Minecraft's Player: name, inventory, level and block position.
package net.minecraft.world.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;

public class Player {
    private final String name;
    private final Inventory inventory = new Inventory();
    private final Level level;
    /**
     * Fixed at construction, whereas the game's player position follows its movement.
     */
    private final BlockPos position;

    public Player(String name, Level level, BlockPos position) {
        this.name = name;
        this.level = level;
        this.position = position;
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public Level m_9236_() {
        return level;
    }

    public BlockPos m_20183_() {
        return position;
    }

    public Component m_7755_() {
        return () -> name;
    }
}
