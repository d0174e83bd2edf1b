// Stand-in for the Bukkit 1.16.2 server API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** Fired after the player has been moved. */
public class PlayerMoveEvent extends PlayerEvent {
    public PlayerMoveEvent(Player who) {
        super(who);
    }
}
