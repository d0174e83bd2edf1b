// Stand-in for the Bukkit 1.16.2 server API.
package org.bukkit;

public enum Material {
    AIR, BLAZE_ROD, DIRT, FEATHER, IRON_INGOT, REDSTONE_TORCH, SLIME_BALL, SNOWBALL, STICK, STONE,
    STONE_PRESSURE_PLATE, TURTLE_EGG
}
