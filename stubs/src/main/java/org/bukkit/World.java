// Stand-in for the Bukkit 1.16.2 server API.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.inventory.ItemStack;

/** Blocks and entities, and a record of what the server would show: drops, explosions, particles, sounds. */
public class World {
    /** One recorded drop (what: the item), explosion, particle or sound (what: its kind). */
    public static class Happening {
        public final Location at;
        public final Object what;
        public final float power;
        public final boolean fire, breakBlocks;
        public final Entity source;

        Happening(Location at, Object what, float power, boolean fire, boolean breakBlocks, Entity source) {
            this.at = at.clone();
            this.what = what;
            this.power = power;
            this.fire = fire;
            this.breakBlocks = breakBlocks;
            this.source = source;
        }
    }

    public final List<Happening> drops = new ArrayList<>(), explosions = new ArrayList<>(),
            particles = new ArrayList<>(), sounds = new ArrayList<>();
    private final Map<Location, Block> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();

    public List<Entity> getEntities() {
        return entities;
    }

    public Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(new Location(this, x, y, z), Block::new);
    }

    public Block getBlockAt(Location l) {
        return getBlockAt((int) Math.floor(l.getX()), (int) Math.floor(l.getY()), (int) Math.floor(l.getZ()));
    }

    public void dropItem(Location at, ItemStack item) {
        // Returns nothing and spawns no item entity here; Bukkit's returns the spawned Item.
        drops.add(new Happening(at, item.clone(), 0, false, false, null));
    }

    public boolean createExplosion(Location at, float power, boolean setFire, boolean breakBlocks, Entity source) {
        // Always true here; Bukkit gives false when the explosion is cancelled.
        return explosions.add(new Happening(at, null, power, setFire, breakBlocks, source));
    }

    public void spawnParticle(Particle particle, Location at, int count) {
        particles.add(new Happening(at, particle, 0, false, false, null));
    }

    public void playSound(Location at, Sound sound, float volume, float pitch) {
        sounds.add(new Happening(at, sound, 0, false, false, null));
    }
}
