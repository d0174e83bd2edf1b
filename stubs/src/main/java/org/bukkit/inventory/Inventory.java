// Stand-in for the Bukkit 1.16.2 server API.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.HumanEntity;

/**
 * Holds no items in this stub, only viewers.
 */
public class Inventory {
    private final List<HumanEntity> viewers = new ArrayList<>();

    public List<HumanEntity> getViewers() {
        return viewers;
    }
}
