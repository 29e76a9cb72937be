package com.peldelia.stackforged.network;

import com.peldelia.stackforged.Stackforged;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * Holds the mod's network channel and registers the packets sent over it.
 */
public class PacketHandler {

    private static final String PROTOCOL_VERSION = "1";

    /** The channel that carries the mod's packets between client and server. */
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(Stackforged.MODID, "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    /**
     * Registers every packet of the mod on the channel.
     * Called once during common setup.
     */
    public static void register() {
        INSTANCE.registerMessage(0, PacketRequestSort.class, PacketRequestSort::encode, PacketRequestSort::decode, PacketRequestSort::handle);
    }
}
