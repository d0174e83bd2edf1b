// Stand-in for the Bukkit 1.16.2 server API.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory extends Inventory {
    private ItemStack mainHand = new ItemStack(Material.AIR);

    public ItemStack getItemInMainHand() {
        return mainHand;
    }

    /** A stack of none empties the hand. */
    public void setItemInMainHand(ItemStack item) {
        mainHand = item == null || item.getAmount() <= 0 ? new ItemStack(Material.AIR) : item;
    }
}
