// Stand-in for the Bukkit 1.16.2 server API.
package org.bukkit.inventory;

public enum EquipmentSlot {
    HAND, OFF_HAND
}
