// Stand-in for the Bukkit 1.16.2 server API.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityDamageEvent extends Event {
    /**
     * Only two of Bukkit's many damage causes exist here.
     */
    public enum DamageCause {
        ENTITY_ATTACK, PROJECTILE
    }

    private final Entity entity;
    private final DamageCause cause;

    public EntityDamageEvent(Entity damagee, DamageCause cause) {
        this.entity = damagee;
        this.cause = cause;
    }

    public Entity getEntity() { return entity; }
    public DamageCause getCause() { return cause; }
}
