// Stand-in for the Bukkit 1.16.2 server API.
package org.bukkit.craftbukkit.v1_16_R2.inventory;

import org.bukkit.inventory.ItemStack;

/** Converts between the API's and the server's item stacks; the server's are ItemStack copies here. */
public final class CraftItemStack {
    public static ItemStack asNMSCopy(ItemStack item) {
        return item.clone();
    }

    public static ItemStack asBukkitCopy(ItemStack item) {
        return item.clone();
    }
}
