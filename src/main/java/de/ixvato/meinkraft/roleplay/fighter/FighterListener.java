/*
 * Connects the fighter role to server events. It forwards a player's melee hits and hand
 * interactions to that player's FighterRole, but only when the player holds the fighter role. The
 * role object is looked up for each event through matchesRole and then getRole, so the role must
 * be checked before the lookup.
 */
package de.ixvato.meinkraft.roleplay.fighter;

import de.ixvato.meinkraft.Main;
import de.ixvato.meinkraft.roleplay.Role;
import de.ixvato.meinkraft.roleplay.RoleListener;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;

public class FighterListener extends RoleListener<FighterRole> {

    public FighterListener(Main main) {
        super(Role.FIGHTER, main);
    }

    @EventHandler
    public void onDamage(EntityDamageByEntityEvent event) {
        // Only hits dealt directly by a player count; projectile or mob damage is ignored.
        if (!(event.getDamager() instanceof Player)) return;

        Player pl = (Player) event.getDamager();
        if (!matchesRole(pl)) return;
        FighterRole role = getRole(pl);

        // Only plain melee hits pass; for example a sweep attack has a different cause and
        // triggers nothing.
        if (event.getCause() != EntityDamageEvent.DamageCause.ENTITY_ATTACK) return;
        role.attackEntity(event.getEntity());
    }

    @EventHandler
    public void onAttack(PlayerInteractEvent event) {
        Player pl = event.getPlayer();
        // Every interaction by a fighter is forwarded except the off hand's, which repeats the main
        // hand's. FighterRole itself filters by sneaking and the held item.
        if (!matchesRole(pl) || event.getHand() == EquipmentSlot.OFF_HAND) return;
        FighterRole role = getRole(pl);

        role.onInteract(event);
    }
}
