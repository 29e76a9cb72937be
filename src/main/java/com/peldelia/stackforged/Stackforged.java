package com.peldelia.stackforged;

import com.mojang.logging.LogUtils;
import com.peldelia.stackforged.config.Config;
import com.peldelia.stackforged.network.PacketHandler;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

/**
 * The main mod class for Stackforged.
 * This class serves as the entry point for the mod, handling initialization,
 * event registration, and configuration setup.
 */
@Mod(Stackforged.MODID)
public class Stackforged {

    /** The unique Mod ID used for registration and resource location. */
    public static final String MODID = "stackforged";

    /**
     * The logger for the mod, used for outputting information to the console.
     */
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * The constructor for the mod class, called by the Forge mod loading system.
     * It sets up all necessary event listeners, configurations, and packet networking.
     */
    public Stackforged() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Register the common setup method for network packet handling
        modEventBus.addListener(this::commonSetup);

        // Register the configuration file (GUI position; sorting logic, also read by the server)
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.COMMON_SPEC, "stackforged-client.toml");

        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * A common setup method called during mod loading on both the client and server.
     * This is used to initialize networking components.
     *
     * @param event The FMLCommonSetupEvent.
     */
    private void commonSetup(final FMLCommonSetupEvent event) {
        LOGGER.info("Setting up Stackforged.");
        PacketHandler.register();
    }
}
