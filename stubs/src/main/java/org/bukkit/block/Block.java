// Stand-in for the Bukkit 1.16.2 server API.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
    private final Location location;
    private Material type = Material.AIR;

    public Block(Location location) {
        this.location = location;
    }

    public Material getType() { return type; }
    /**
     * Runs no physics here, unlike Bukkit's setType by default.
     */
    public void setType(Material type) { this.type = type; }
    public Location getLocation() { return location.clone(); }
    public World getWorld() { return location.getWorld(); }
}
