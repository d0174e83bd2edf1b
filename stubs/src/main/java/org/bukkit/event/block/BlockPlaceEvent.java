// Stand-in for the Bukkit 1.16.2 server API.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * Unlike Bukkit's event, this one cannot be cancelled.
 */
public class BlockPlaceEvent extends Event {
    private final Block placed;
    private final Player player;

    public BlockPlaceEvent(Block placed, Player player) {
        this.placed = placed;
        this.player = player;
    }

    public Block getBlockPlaced() { return placed; }
    public Player getPlayer() { return player; }
}
