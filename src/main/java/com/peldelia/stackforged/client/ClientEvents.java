package com.peldelia.stackforged.client;

import com.mojang.blaze3d.platform.InputConstants;
import com.peldelia.stackforged.Stackforged;
import com.peldelia.stackforged.config.Config;
import com.peldelia.stackforged.network.PacketHandler;
import com.peldelia.stackforged.network.PacketRequestSort;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Handles all client-side events for Stackforged.
 * This includes rendering the sort button in the player inventory
 * and processing clicks and drags on that button.
 */
@Mod.EventBusSubscriber(modid = Stackforged.MODID, value = Dist.CLIENT)
public class ClientEvents {

    private static final ResourceLocation BUTTON_TEXTURE = new ResourceLocation(Stackforged.MODID, "textures/gui/sort_button.png");
    private static final int BUTTON_WIDTH = 20;
    private static final int BUTTON_HEIGHT = 20;

    // Store button position locally for dragging, loaded from config on first render
    private static int buttonX = -1;
    private static int buttonY = -1;

    private static boolean isDragging = false;
    private static double dragOffsetX, dragOffsetY;

    /**
     * Renders the sort button on top of the inventory screen.
     * This is called after the rest of the screen has been drawn.
     *
     * @param event The post-render screen event.
     */
    @SubscribeEvent
    public static void onRenderScreen(ScreenEvent.Render.Post event) {
        Minecraft mc = Minecraft.m_91087_();
        // Ensure we are in a game and on the correct screen.
        if (mc.f_91074_ == null || !(event.getScreen() instanceof InventoryScreen)) return;

        renderButton(event.getGuiGraphics());
    }

    /**
     * Handles left-clicks on the screen. If the click is inside the button's bounds,
     * it initiates either a sort or a drag operation.
     *
     * @param event The pre-mouse-button-press event.
     */
    @SubscribeEvent
    public static void onMouseClick(ScreenEvent.MouseButtonPressed.Pre event) {
        Minecraft mc = Minecraft.m_91087_();
        // Ensure we are on the correct screen.
        if (!(mc.f_91080_ instanceof InventoryScreen)) return;

        // Only process the primary (left) mouse button.
        if (event.getButton() != 0) return;

        // Do not allow clicking while the button is being dragged.
        if (isDragging) return;

        if (mc.f_91074_ != null) {
            double mouseX = event.getMouseX();
            double mouseY = event.getMouseY();

            boolean isHovered = mouseX >= buttonX && mouseX <= buttonX + BUTTON_WIDTH &&
                    mouseY >= buttonY && mouseY <= buttonY + BUTTON_HEIGHT;

            if (isHovered) {
                handleButtonClick(mc, mouseX, mouseY);
                // Cancel the event to prevent further processing by the screen.
                event.setCanceled(true);
            }
        }
    }

    /**
     * Handles mouse button release events to stop "Alt+Drag" operations.
     *
     * @param event The pre-mouse-button-release event.
     */
    @SubscribeEvent
    public static void onMouseRelease(ScreenEvent.MouseButtonReleased.Pre event) {
        if (event.getButton() == 0 && isDragging) {
            isDragging = false;
            // Save the new button position to the config.
            Config.setButtonPos(buttonX, buttonY);
            event.setCanceled(true);
        }
    }

    /**
     * Draws the sort button texture on the screen.
     *
     * @param guiGraphics The rendering context for the GUI.
     */
    private static void renderButton(GuiGraphics guiGraphics) {
        // Initialize position from config if not set.
        if (buttonX == -1) {
            buttonX = Config.BUTTON_X.get();
            buttonY = Config.BUTTON_Y.get();
        }

        Minecraft mc = Minecraft.m_91087_();

        // Calculate the GUI-scaled mouse coordinates from the raw cursor position.
        double mouseX = mc.f_91067_.m_91589_() * mc.m_91268_().m_85445_() / mc.m_91268_().m_85443_();
        double mouseY = mc.f_91067_.m_91594_() * mc.m_91268_().m_85446_() / mc.m_91268_().m_85444_();


        // If we are dragging, update the button's position to follow the cursor.
        if (isDragging) {
            buttonX = (int) (mouseX - dragOffsetX);
            buttonY = (int) (mouseY - dragOffsetY);
        }

        // Check if the mouse is currently hovering over the button for highlighting.
        boolean isHovered = mouseX >= buttonX && mouseX <= buttonX + BUTTON_WIDTH &&
                mouseY >= buttonY && mouseY <= buttonY + BUTTON_HEIGHT;

        // Textures are expected to be 20x40, with the hover state at y-offset 20.
        int vOffset = isHovered ? BUTTON_HEIGHT : 0;

        guiGraphics.m_280163_(BUTTON_TEXTURE, buttonX, buttonY, 0.0F, vOffset, BUTTON_WIDTH, BUTTON_HEIGHT, 20, 40);
    }

    /**
     * Processes a click on the button. Differentiates between a normal click,
     * a shift-click, and an alt-click to determine the correct action.
     *
     * @param mc     The Minecraft client instance.
     * @param mouseX The X coordinate of the mouse click.
     * @param mouseY The Y coordinate of the mouse click.
     */
    private static void handleButtonClick(Minecraft mc, double mouseX, double mouseY) {
        // Use InputConstants to check the state of modifier keys (GLFW key codes for left/right Alt).
        long windowHandle = mc.m_91268_().m_85439_();
        boolean isAltDown = InputConstants.m_84830_(windowHandle, 342) ||
                InputConstants.m_84830_(windowHandle, 346);

        if (isAltDown) {
            // Alt-click initiates a drag operation.
            Stackforged.LOGGER.info("Alt+Click detected. Starting button drag.");
            isDragging = true;
            // Calculate the offset between the mouse cursor and the button's corner to prevent jumping.
            dragOffsetX = mouseX - buttonX;
            dragOffsetY = mouseY - buttonY;
        } else {
            // GLFW key codes for left/right Shift.
            boolean isShiftDown = InputConstants.m_84830_(windowHandle, 340) ||
                    InputConstants.m_84830_(windowHandle, 344);
            if (isShiftDown) {
                Stackforged.LOGGER.info("Shift+Click detected. Requesting force stack.");
            } else {
                Stackforged.LOGGER.info("Normal Click detected. Requesting simple stack.");
            }
            // Send a packet to the server with the desired sort mode.
            PacketHandler.INSTANCE.sendToServer(new PacketRequestSort(isShiftDown));
            // Play a click sound for user feedback.
            mc.m_91106_().m_120367_(SimpleSoundInstance.m_263171_(SoundEvents.f_12490_, 1.0F));
        }
    }
}
