// Stand-in for Minecraft's Item: a kind of item and how many of it one stack holds.
package net.minecraft.world.item;

public record Item(String name, int maxStackSize) {
}
