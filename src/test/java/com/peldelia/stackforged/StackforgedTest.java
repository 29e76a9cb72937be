/*
 * Loads the mod as the host does, constructing it and posting common setup on its bus, then drives
 * it only from outside: MC.render, MC.click and MC.release fire screen events, and
 * PacketHandler.INSTANCE.sendToServer carries sort requests. Results are read back from chest
 * handlers, the player's slot array, drawn strings, played sounds and the config file. The MC
 * singleton, the Config values and the event bus outlive each test, so load() sets them up again
 * before every one.
 */
package com.peldelia.stackforged;

import static org.junit.jupiter.api.Assertions.*;

import com.peldelia.stackforged.client.ClientEvents;
import com.peldelia.stackforged.config.Config;
import com.peldelia.stackforged.network.PacketHandler;
import com.peldelia.stackforged.network.PacketRequestSort;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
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

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The mod's jobs, loaded as the host loads it, on the stand-in game of stubs/.
 */
class StackforgedTest {

    private static final Minecraft MC = Minecraft.m_91087_();
    private static final Item COBBLE = new Item("cobblestone", 64), PEARL = new Item("ender_pearl", 16);
    private static final String BUTTON = "stackforged:textures/gui/sort_button.png at ";

    static {
        // Registered once for the whole class, because the bus appends listeners on every register
        // call, so registering per test would handle each screen event several times.
        MinecraftForge.EVENT_BUS.register(ClientEvents.class);
    }

    /**
     * A fresh directory for each test, so the config file is created with its defaults every time.
     */
    @TempDir
    Path gameDir;
    private final Level level = new Level();
    private final ServerPlayer player = new ServerPlayer("Tester", level, new BlockPos(0, 64, 0));
    /**
     * The inventory's own array, so writing slots[i] changes the player's inventory directly.
     */
    private final ItemStack[] slots = player.m_150109_().items;

    @BeforeEach
    void load() {
        // Set before the mod is constructed, because the config file is resolved under gameDir
        // when it is registered.
        ModLoadingContext.gameDir = gameDir;
        new Stackforged();
        // Common setup registers the sort packet on the channel, and every sendToServer here needs
        // it.
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLCommonSetupEvent());
        MC.serverPlayer = player;
        MC.f_91074_ = new LocalPlayer();
        MC.f_91080_ = new InventoryScreen();
        // The sound list belongs to the singleton, so sounds from earlier tests are cleared here.
        MC.m_91106_().played.clear();
        MC.render(0, 0);
    }

    private static ItemStack stack(Item item, int count) {
        return new ItemStack(item, count);
    }

    // A chest x blocks east of the player.
    private ChestBlockEntity chest(int x, ItemStack... stacks) {
        ChestBlockEntity chest = new ChestBlockEntity();
        level.setBlockEntity(new BlockPos(x, 64, 0), chest);
        for (int i = 0; i < stacks.length; i++) chest.items.insertItem(i, stacks[i], false);
        return chest;
    }

    // --- Loading and config ---

    @Test
    void theLoadedModSortsThroughItsChannelIntoChestsWithinTheRadiusAndSortHotbarTakesTheHotbar() {
        slots[0] = stack(COBBLE, 5);
        // The radius of 8 includes the chest 8 blocks away. The 5 cobblestone from hotbar slot 0
        // top its 63 up to 64 and 4 stay behind, while the chest at 9 keeps its 1.
        ChestBlockEntity edge = chest(8, stack(COBBLE, 63)), outside = chest(9, stack(COBBLE, 1));
        Config.SORT_HOTBAR.set(true);
        PacketHandler.INSTANCE.sendToServer(new PacketRequestSort(false));
        assertEquals(List.of(stack(COBBLE, 64), stack(COBBLE, 1), stack(COBBLE, 4)),
                List.of(edge.items.getStackInSlot(0), outside.items.getStackInSlot(0), slots[0]));
    }

    @Test
    void theConfigIsCreatedWithItsDefaultsAndAnEditedOneIsReadAtTheNextLoad() throws Exception {
        Path file = gameDir.resolve("config/stackforged-client.toml");
        assertTrue(Files.readString(file).matches("(?s).*GUI\"]\\s*#The initial X.*buttonX = 10.*buttonY = 10.*Logic\"]\\s*#The radius.*= 8.*sortHotbar = false.*"));
        // buttonY is left out, so loading falls back to its default of 10.
        Files.writeString(file, "[\"Sort Button GUI\"]\nbuttonX = 40\n[\"Sorting Logic\"]\nsortRadius = 3\n");
        new Stackforged();
        assertEquals(List.of(40, 10, 3), List.of(Config.BUTTON_X.get(), Config.BUTTON_Y.get(), Config.SORT_RADIUS.get()));
        // 99 is outside the radius range, so loading puts back the default of 8.
        Files.writeString(file, "[\"Sorting Logic\"]\nsortRadius = 99\n");
        new Stackforged();
        assertEquals(8, Config.SORT_RADIUS.get());
    }

    // --- The button ---

    @Test
    void theButtonIsDrawnOnTheInventoryScreenOnlyAndHighlightedUnderTheCursor() {
        // The 20x20 button at 10,10 is drawn from v 0 with the cursor away and from v 20 with the
        // cursor over it.
        assertEquals(List.of(BUTTON + "10,10 uv 0.0,0.0 size 20x20"), MC.render(100, 100));
        assertEquals(List.of(BUTTON + "10,10 uv 0.0,20.0 size 20x20"), MC.render(15, 15));
        MC.f_91080_ = new Screen();
        assertEquals(List.of(), MC.render(15, 15));
        MC.f_91080_ = new InventoryScreen();
        // Without a client player nothing is drawn, even on the inventory screen.
        MC.f_91074_ = null;
        assertEquals(List.of(), MC.render(15, 15));
    }

    @Test
    void aClickStacksOnlyIntoExistingStacksWithASound() {
        slots[0] = stack(COBBLE, 3);
        slots[9] = stack(COBBLE, 10);
        slots[10] = stack(PEARL, 5);
        ChestBlockEntity chest = chest(2, stack(COBBLE, 60));
        // Key 0 means no modifier. Hotbar slot 0 is skipped by default. Slot 9 gives 4 to turn the
        // chest's 60 into 64 and keeps 6. The pearls have no stack to join, so chest slot 1 stays
        // empty.
        assertTrue(MC.click(15, 15, 0, 0));
        assertEquals(List.of(stack(COBBLE, 64), ItemStack.f_41583_), List.of(chest.items.getStackInSlot(0), chest.items.getStackInSlot(1)));
        assertEquals(List.of(stack(COBBLE, 3), stack(COBBLE, 6), stack(PEARL, 5)), List.of(slots[0], slots[9], slots[10]));
        assertEquals(1, MC.m_91106_().played.size());
    }

    @Test
    void aShiftClickFillsExistingStacksThenEmptySlotsAndKeepsWhatDoesNotFit() {
        slots[9] = stack(COBBLE, 64);
        slots[10] = stack(PEARL, 16);
        ChestBlockEntity chest = chest(2, stack(COBBLE, 60));
        for (int i = 1; i < 26; i++) chest.items.insertItem(i, stack(new Item("dirt", 64), 64), false);
        // 340 is shift. 4 of slot 9's 64 fill chest slot 0, the other 60 take empty slot 26, and
        // then the pearls find no room.
        assertTrue(MC.click(15, 15, 0, 340));
        assertEquals(List.of(stack(COBBLE, 64), stack(COBBLE, 60)), List.of(chest.items.getStackInSlot(0), chest.items.getStackInSlot(26)));
        assertEquals(List.of(ItemStack.f_41583_, stack(PEARL, 16)), List.of(slots[9], slots[10]));
    }

    @Test
    void anAltDragMovesTheButtonAndItsReleaseSavesThePosition() throws Exception {
        // 342 is alt, so the click starts a drag and the event is cancelled.
        assertTrue(MC.click(15, 15, 0, 342));
        // The cursor was 5,5 inside the button, so at 65,45 the button's corner lands on 60,40.
        assertEquals(List.of(BUTTON + "60,40 uv 0.0,20.0 size 20x20"), MC.render(65, 45));
        assertTrue(MC.release(65, 45));
        assertTrue(Files.readString(gameDir.resolve("config/stackforged-client.toml")).matches("(?s).*buttonX = 60.*buttonY = 40.*"));
        assertTrue(MC.m_91106_().played.isEmpty());
        // Back where the other tests expect it.
        MC.click(65, 45, 0, 342);
        MC.render(15, 15);
        MC.release(15, 15);
    }

    @Test
    void clicksOffTheButtonOrOnAnotherScreenAndPacketsWithNoInventoryOrSenderChangeNothing() {
        slots[9] = stack(COBBLE, 5);
        PacketHandler.INSTANCE.sendToServer(new PacketRequestSort(true));
        chest(1, stack(COBBLE, 1));
        // Each click fails one condition: it is off the button, it uses the right button, or the
        // open screen is not the inventory.
        assertFalse(MC.click(50, 15, 0, 340));
        assertFalse(MC.click(15, 15, 1, 340));
        MC.f_91080_ = new Screen();
        assertFalse(MC.click(15, 15, 0, 340));
        // With no sender, the packet leaves slot 9's 5 untouched even though the chest at 1 is
        // within reach.
        MC.serverPlayer = null;
        PacketHandler.INSTANCE.sendToServer(new PacketRequestSort(true));
        assertEquals(stack(COBBLE, 5), slots[9]);
        assertTrue(MC.m_91106_().played.isEmpty());
    }
}
