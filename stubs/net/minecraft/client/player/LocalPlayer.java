// Stand-in for Minecraft's LocalPlayer, the client's player.
package net.minecraft.client.player;

public class LocalPlayer {
}
