// Stand-in for the Bukkit 1.16.2 server API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

/** An entity in a world. There is no physics: a test or the start moves it and sets it on the ground. */
public class Entity {
    private final String name;
    private Location location;
    private Vector velocity = new Vector(0, 0, 0);
    private boolean gravity = true, onGround;
    private float fallDistance;

    public Entity(String name, Location location) {
        this.name = name;
        this.location = location.clone();
        location.getWorld().getEntities().add(this);
    }

    public String getName() { return name; }
    public Location getLocation() { return location.clone(); }
    public World getWorld() { return location.getWorld(); }
    public Vector getVelocity() { return velocity.clone(); }
    public void setVelocity(Vector velocity) { this.velocity = velocity.clone(); }
    public boolean hasGravity() { return gravity; }
    public void setGravity(boolean gravity) { this.gravity = gravity; }
    public float getFallDistance() { return fallDistance; }
    public void setFallDistance(float fallDistance) { this.fallDistance = fallDistance; }
    public boolean isOnGround() { return onGround; }
    public void setOnGround(boolean onGround) { this.onGround = onGround; }

    public boolean teleport(Location location) {
        this.location = location.clone();
        return true;
    }

    /** The other entities of this world in the box that reaches x, y and z out from this one. */
    public List<Entity> getNearbyEntities(double x, double y, double z) {
        List<Entity> near = new ArrayList<>();
        for (Entity e : getWorld().getEntities()) {
            if (e != this && Math.abs(e.location.getX() - location.getX()) <= x
                    && Math.abs(e.location.getY() - location.getY()) <= y
                    && Math.abs(e.location.getZ() - location.getZ()) <= z)
                near.add(e);
        }
        return near;
    }
}
