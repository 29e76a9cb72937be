// Stand-in for Minecraft's ServerPlayer, the player on the server.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    public ServerPlayer(String name, Level level, BlockPos position) {
        super(name, level, position);
    }
}
