package com.peldelia.stackforged.network;

import com.peldelia.stackforged.Stackforged;
import com.peldelia.stackforged.config.Config;
import com.peldelia.stackforged.util.InventorySorter;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * A network packet sent from the client to the server to inform it
 * which stacking operation to perform.
 */
public class PacketRequestSort {

    private final boolean isShiftDown;

    /**
     * Constructor for the packet.
     *
     * @param isShiftDown True to force-stack items, false to only stack into existing stacks.
     */
    public PacketRequestSort(boolean isShiftDown) {
        this.isShiftDown = isShiftDown;
    }

    /**
     * Writes the packet data to the network buffer.
     *
     * @param msg The packet instance.
     * @param buf The buffer to write to.
     */
    public static void encode(PacketRequestSort msg, FriendlyByteBuf buf) {
        buf.writeBoolean(msg.isShiftDown);
    }

    /**
     * Reads the packet data from the network buffer.
     *
     * @param buf The buffer to read from.
     * @return A new instance of the packet with data from the buffer.
     */
    public static PacketRequestSort decode(FriendlyByteBuf buf) {
        return new PacketRequestSort(buf.readBoolean());
    }

    /**
     * Handles the packet logic on the receiving side (the server).
     *
     * @param msg     The packet data.
     * @param ctx     The network event context.
     */
    public static void handle(PacketRequestSort msg, Supplier<NetworkEvent.Context> ctx) {
        // Enqueue the work to be executed on the main server thread.
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) {
                Stackforged.LOGGER.warn("Received stack packet from null player.");
                return;
            }

            // --- Read config values ---
            final int radius = Config.SORT_RADIUS.get();
            final boolean sortHotbar = Config.SORT_HOTBAR.get();

            // Call the appropriate sorter method based on the shift key state from the client.
            if (msg.isShiftDown) {
                Stackforged.LOGGER.info("Server received force stack request from {}.", player.m_7755_().getString());
                InventorySorter.forceStack(player, radius, sortHotbar);
            } else {
                Stackforged.LOGGER.info("Server received simple stack request from {}.", player.m_7755_().getString());
                InventorySorter.stackOnly(player, radius, sortHotbar);
            }
        });
        // Mark the packet as successfully handled.
        ctx.get().setPacketHandled(true);
    }
}
