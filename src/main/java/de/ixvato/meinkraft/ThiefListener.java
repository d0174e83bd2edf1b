/*
 * Lets a sneaking player open another player's inventory by right-clicking them from behind, and
 * closes that view once the two stop passing the closeness test. isBehind is the shared test.
 * onInteract uses it to allow opening. onMove re-runs it on each move, both for the viewers of the
 * moving player's inventory and for any other player's inventory the moving player is viewing.
 */
package de.ixvato.meinkraft;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.EquipmentSlot;

public class ThiefListener implements Listener {
    private Main plugin;
    public ThiefListener(Main plugin) {
           this.plugin = plugin;
    }
    @EventHandler
    public void onInteract(PlayerInteractEntityEvent event) {
        // Entity interaction fires once per hand, and only the main hand goes on.
        if (event.getHand() != EquipmentSlot.HAND)
            return;
        Player p = event.getPlayer();
        if (!p.isSneaking())
            return;
        Entity en = event.getRightClicked();
        if (!(en instanceof LivingEntity))
            return;
        LivingEntity len = (LivingEntity)en;

        // The angle and distance test runs before the target is checked to be a player, so
        // right-clicking other living entities does nothing.
        if (isBehind(len, p)) {
            if (!(len instanceof Player))
                return;
            Player target = (Player)len;
            p.openInventory(target.getInventory());
        }
    }
    // True if both face roughly the same way and stand close together
    static boolean isBehind(LivingEntity behind, LivingEntity front){
        Location l1 = behind.getLocation();
        Location l2 = front.getLocation();
        l1.setPitch(0);
        l2.setPitch(0);
        // Pitch is zeroed so only yaw counts. The angle is in radians, so under 1 means the two
        // face within about 57 degrees of each other. They must also be under 1.2 blocks apart,
        // measured from fresh locations.
        float angle = l1.getDirection().angle(l2.getDirection());
        return Math.abs(angle) < 1 && behind.getLocation().distance(front.getLocation()) < 1.2;
    }
    @EventHandler
    public void onMove(PlayerMoveEvent event) {
        Player p = event.getPlayer();
        // Here the moving player is the one in front, and each viewer is tested as the one behind.
        // Closing is deferred one tick through the scheduler.
        for (HumanEntity hen : p.getInventory().getViewers()) {
            if (!isBehind(hen, p))
                Bukkit.getScheduler().runTask(plugin, hen::closeInventory);
        }
        // The thief moving away closes the inventory they opened, too.
        for (Player target : Bukkit.getOnlinePlayers()) {
            if (target.getInventory().getViewers().contains(p) && !isBehind(p, target))
                Bukkit.getScheduler().runTask(plugin, p::closeInventory);
        }
    }
}
