// Stand-in for the Bukkit 1.16.2 server API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class HumanEntity extends LivingEntity {
    private final PlayerInventory inventory = new PlayerInventory();
    private Inventory open;

    public HumanEntity(String name, Location location) {
        super(name, location);
    }

    public PlayerInventory getInventory() { return inventory; }
    public ItemStack getItemInHand() { return inventory.getItemInMainHand(); }
    public void setItemInHand(ItemStack item) { inventory.setItemInMainHand(item); }

    /**
     * Returns nothing in this stub, unlike Bukkit, which returns the opened InventoryView.
     */
    public void openInventory(Inventory inventory) {
        closeInventory();
        open = inventory;
        inventory.getViewers().add(this);
    }

    public void closeInventory() {
        if (open != null)
            open.getViewers().remove(this);
        open = null;
    }
}
