// Stand-in for the Bukkit 1.16.2 server API.
package org.bukkit;

public enum Sound {
    BLOCK_ANVIL_LAND, ENTITY_CREEPER_PRIMED
}
