// Stand-in for Minecraft's GuiGraphics: blit finds the texture on the classpath, logs and keeps what it drew.
package net.minecraft.client.gui;

import com.mojang.logging.LogUtils;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        String file = "assets/" + texture.namespace() + "/" + texture.path();
        if (GuiGraphics.class.getClassLoader().getResource(file) == null) throw new IllegalStateException("Missing texture " + file);
        String blit = texture + " at " + x + "," + y + " uv " + u + "," + v + " size " + width + "x" + height;
        LogUtils.getLogger().info("Drew {}", blit);
        drawn.add(blit);
    }
}
