package com.peldelia.stackforged.config;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Handles the configuration for the mod, loaded on the client and the server.
 * This class defines configuration options for the sort button's position and the sorting logic.
 */
public class Config {
    public static final ForgeConfigSpec.Builder COMMON_BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec COMMON_SPEC;

    // --- Button Position Settings ---
    public static final ForgeConfigSpec.ConfigValue<Integer> BUTTON_X;
    public static final ForgeConfigSpec.ConfigValue<Integer> BUTTON_Y;

    // --- Sorting Logic Settings ---
    public static final ForgeConfigSpec.ConfigValue<Integer> SORT_RADIUS;
    public static final ForgeConfigSpec.ConfigValue<Boolean> SORT_HOTBAR;

    static {
        // --- Section for the Sort Button GUI ---
        COMMON_BUILDER.push("Sort Button GUI");
        BUTTON_X = COMMON_BUILDER
                .comment("The initial X position of the sort button.")
                .define("buttonX", 10);
        BUTTON_Y = COMMON_BUILDER
                .comment("The initial Y position of the sort button.")
                .define("buttonY", 10);
        COMMON_BUILDER.pop();

        // --- Section for Sorting Behavior ---
        COMMON_BUILDER.push("Sorting Logic");
        SORT_RADIUS = COMMON_BUILDER
                .comment("The radius (in blocks) to search for chests around the player.")
                .defineInRange("sortRadius", 8, 1, 32);

        SORT_HOTBAR = COMMON_BUILDER
                .comment("Whether to include the player's hotbar in the sorting process.")
                .define("sortHotbar", false);
        COMMON_BUILDER.pop();

        // Build the final config specification.
        COMMON_SPEC = COMMON_BUILDER.build();
    }

    /**
     * Updates the button's position in the config and saves it to disk.
     *
     * @param x The new X coordinate.
     * @param y The new Y coordinate.
     */
    public static void setButtonPos(int x, int y) {
        BUTTON_X.set(x);
        BUTTON_Y.set(y);
        // Save the changes to the config file.
        COMMON_SPEC.save();
    }
}
