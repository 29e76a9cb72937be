// Stand-in for the Minecraft client: the one instance, with its player, open screen, mouse, window and sounds.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.logging.LogUtils;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public LocalPlayer f_91074_;
    public Screen f_91080_;
    public final MouseHandler f_91067_ = new MouseHandler();
    // The single-player server's player.
    public ServerPlayer serverPlayer;
    private final SoundManager soundManager = new SoundManager();

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public Window m_91268_() {
        return new Window();
    }

    public SoundManager m_91106_() {
        return soundManager;
    }

    // Input in GUI units (window pixels are twice as many); returns what was drawn.
    public List<String> render(double x, double y) {
        f_91067_.x = x * 2;
        f_91067_.y = y * 2;
        GuiGraphics graphics = new GuiGraphics();
        MinecraftForge.EVENT_BUS.post(new ScreenEvent.Render.Post(f_91080_, graphics));
        return graphics.drawn;
    }

    // A key (GLFW code, 0 for none) held; returns whether the event was cancelled.
    public boolean click(double x, double y, int button, int key) {
        InputConstants.heldKeys.add(key);
        boolean canceled = MinecraftForge.EVENT_BUS.post(new ScreenEvent.MouseButtonPressed.Pre(f_91080_, x, y, button));
        InputConstants.heldKeys.clear();
        return canceled;
    }

    public boolean release(double x, double y) {
        return MinecraftForge.EVENT_BUS.post(new ScreenEvent.MouseButtonReleased.Pre(f_91080_, x, y, 0));
    }

    // The raw cursor position in window pixels.
    public static class MouseHandler {
        public double x;
        public double y;

        public double m_91589_() {
            return x;
        }

        public double m_91594_() {
            return y;
        }
    }

    // A handle, the size in pixels and in GUI units.
    public static class Window {
        public long m_85439_() {
            return 1L;
        }

        public int m_85443_() {
            return 854;
        }

        public int m_85444_() {
            return 480;
        }

        public int m_85445_() {
            return 427;
        }

        public int m_85446_() {
            return 240;
        }
    }

    // No audio: logs and keeps what it played.
    public static class SoundManager {
        public final List<SimpleSoundInstance> played = new ArrayList<>();

        public void m_120367_(SimpleSoundInstance sound) {
            LogUtils.getLogger().info("Played {}", sound);
            played.add(sound);
        }
    }
}
