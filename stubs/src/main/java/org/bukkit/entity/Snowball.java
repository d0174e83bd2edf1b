// Stand-in for the Bukkit 1.16.2 server API.
package org.bukkit.entity;

import org.bukkit.Location;

/**
 * Snowball is a class here, while Bukkit's Snowball is an interface.
 */
public class Snowball extends Entity {
    private boolean bounce;

    public Snowball(Location location) {
        super("Snowball", location);
    }

    public boolean doesBounce() { return bounce; }
    public void setBounce(boolean bounce) { this.bounce = bounce; }
}
