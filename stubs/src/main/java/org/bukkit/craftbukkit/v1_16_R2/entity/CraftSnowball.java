// Stand-in for the Bukkit 1.16.2 server API.
package org.bukkit.craftbukkit.v1_16_R2.entity;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Snowball;
import org.bukkit.inventory.ItemStack;

public class CraftSnowball extends Snowball {
    /** The server's own snowball, here only the item it carries; a snowball carries a snowball until set. */
    public static class Handle {
        private ItemStack item = new ItemStack(Material.SNOWBALL);

        public ItemStack getItem() { return item; }
        public void setItem(ItemStack item) { this.item = item; }
    }

    private final Handle handle = new Handle();

    public CraftSnowball(Location location) {
        super(location);
    }

    public Handle getHandle() {
        return handle;
    }
}
