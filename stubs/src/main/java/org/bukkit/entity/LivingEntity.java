// Stand-in for the Bukkit 1.16.2 server API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_16_R2.entity.CraftSnowball;
import org.bukkit.potion.PotionEffect;

public class LivingEntity extends Entity {
    private final List<PotionEffect> effects = new ArrayList<>();
    private double health = 20;
    private int noDamageTicks;

    public LivingEntity(String name, Location location) {
        super(name, location);
    }

    public double getHealth() { return health; }
    public List<PotionEffect> getActivePotionEffects() { return effects; }
    public int getNoDamageTicks() { return noDamageTicks; }
    public void setNoDamageTicks(int ticks) { noDamageTicks = ticks; }

    public void damage(double amount) {
        health = Math.max(0, health - amount);
    }

    public boolean addPotionEffect(PotionEffect effect) {
        return effects.add(effect);
    }

    /** Starts a snowball where this entity stands, moving the way it faces at a snowball's speed. */
    public <T extends Entity> T launchProjectile(Class<? extends T> type) {
        // The type argument is ignored here, so every call makes a snowball, unlike Bukkit, which
        // launches the requested projectile class.
        CraftSnowball ball = new CraftSnowball(getLocation());
        ball.setVelocity(getLocation().getDirection().multiply(1.5));
        return type.cast(ball);
    }
}
