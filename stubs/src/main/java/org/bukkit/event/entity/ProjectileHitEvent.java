// Stand-in for the Bukkit 1.16.2 server API.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class ProjectileHitEvent extends Event {
    private final Entity projectile, hitEntity;

    /** hitEntity is null when the projectile lands on no entity. */
    public ProjectileHitEvent(Entity projectile, Entity hitEntity) {
        this.projectile = projectile;
        this.hitEntity = hitEntity;
    }

    public Entity getEntity() { return projectile; }
    public Entity getHitEntity() { return hitEntity; }
}
