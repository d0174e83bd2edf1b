// Stand-in for the Bukkit 1.16.2 server API.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.EquipmentSlot;

public class PlayerInteractEvent extends PlayerEvent {
    private final Action action;
    private final Block clickedBlock;
    private final EquipmentSlot hand;

    /** clickedBlock is null when no block is clicked; hand is null for PHYSICAL. */
    public PlayerInteractEvent(Player who, Action action, Block clickedBlock, EquipmentSlot hand) {
        super(who);
        this.action = action;
        this.clickedBlock = clickedBlock;
        this.hand = hand;
    }

    public PlayerInteractEvent(Player who, Action action, Block clickedBlock) {
        this(who, action, clickedBlock, action == Action.PHYSICAL ? null : EquipmentSlot.HAND);
    }

    public Action getAction() { return action; }
    public Block getClickedBlock() { return clickedBlock; }
    public EquipmentSlot getHand() { return hand; }
}
