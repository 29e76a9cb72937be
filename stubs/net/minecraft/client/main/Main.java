// Stand-in for the game's start: loads the mod as FML does, builds a small world and plays the mod's jobs.
package net.minecraft.client.main;

import com.peldelia.stackforged.Stackforged;
import com.peldelia.stackforged.client.ClientEvents;
import com.peldelia.stackforged.config.Config;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.items.wrapper.PlayerMainInvWrapper;

public class Main {
    private static final Minecraft MC = Minecraft.m_91087_();
    private static final ChestBlockEntity[] CHESTS = {new ChestBlockEntity(), new ChestBlockEntity(), new ChestBlockEntity()};

    public static void main(String[] args) throws Exception {
        // Only an exact --gameDir pair is read, while the game's own Main parses many launch
        // options in any order.
        if (args.length == 2 && args[0].equals("--gameDir")) ModLoadingContext.gameDir = Path.of(args[1]);
        new Stackforged();
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLCommonSetupEvent());
        MinecraftForge.EVENT_BUS.register(ClientEvents.class);

        Level level = new Level();
        MC.serverPlayer = new ServerPlayer("Dev", level, new BlockPos(0, 64, 0));
        Item cobblestone = new Item("cobblestone", 64), pearl = new Item("ender_pearl", 16), dirt = new Item("dirt", 64);
        ItemStack[] slots = MC.serverPlayer.m_150109_().items;
        slots[0] = new ItemStack(cobblestone, 32);
        slots[9] = new ItemStack(cobblestone, 50);
        slots[10] = new ItemStack(pearl, 12);
        slots[11] = new ItemStack(dirt, 40);
        for (int i = 0; i < 3; i++) level.setBlockEntity(new BlockPos(i < 2 ? 3 + 2 * i : 20, 64, 0), CHESTS[i]);
        CHESTS[0].items.insertItem(0, new ItemStack(cobblestone, 60), false);
        CHESTS[0].items.insertItem(1, new ItemStack(pearl, 10), false);
        CHESTS[2].items.insertItem(0, new ItemStack(dirt, 1), false);
        MC.f_91074_ = new LocalPlayer();
        MC.f_91080_ = new InventoryScreen();
        show("Player at 0,64,0; chests at x = 3, 5 and 20 (out of reach)");

        // The cursor aims at the middle of the button, which the config file places.
        int x = Config.BUTTON_X.get() + 10, y = Config.BUTTON_Y.get() + 10;
        MC.render(x + 100, y);
        MC.render(x, y);
        show("Click: simple stack, canceled: " + MC.click(x, y, 0, 0));
        show("Shift+click: force stack, canceled: " + MC.click(x, y, 0, 340));
        show("Alt+click: drag, canceled: " + MC.click(x, y, 0, 342));
        MC.render(x = (x + 50) % 300, y = (y + 20) % 200);
        System.err.println("== Release, canceled: " + MC.release(x, y));
        System.err.print(Files.readString(ModLoadingContext.gameDir.resolve("config/stackforged-client.toml")));
    }

    private static void show(String step) {
        System.err.println("== " + step + "\n  player: " + new PlayerMainInvWrapper(MC.serverPlayer.m_150109_()));
        for (ChestBlockEntity chest : CHESTS) System.err.println("  chest: " + chest.items);
    }
}
