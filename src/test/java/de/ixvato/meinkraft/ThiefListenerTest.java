/*
 * Checks stealing: a sneaking player who interacts with another using the main hand from close
 * behind opens the victim's inventory, which closes a tick after either moves out of reach. Each
 * test starts with Steve at the origin and Alex one block behind at z = -1, both facing +z; steal
 * reports whether Alex is then among the inventory's viewers.
 */
package de.ixvato.meinkraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Location;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ThiefListenerTest extends ServerTest {
    @BeforeEach
    void alexSneaksUpBehindSteve() {
        put(steve, 0, 0, 0);
        put(alex, 0, -1, 0);
        alex.setSneaking(true);
    }

    private boolean steal(EquipmentSlot hand) {
        call(new PlayerInteractEntityEvent(alex, steve, hand));
        return steve.getInventory().getViewers().contains(alex);
    }

    @Test
    void sneakingBehindWithTheMainHandOpensTheInventory() {
        assertFalse(steal(EquipmentSlot.OFF_HAND));
        // Half a block aside, yawed 50 and pitched 80, still counts as behind.
        alex.teleport(new Location(world, 0.5, 64, -0.5, 50, 80));
        assertTrue(steal(EquipmentSlot.HAND));
    }

    @Test
    void notSneakingApartOrFacingAwayOpensNothing() {
        // Each condition is broken in turn: no sneaking, 1.3 blocks apart, then yaw 60.
        alex.setSneaking(false);
        assertFalse(steal(EquipmentSlot.HAND));
        alex.setSneaking(true);
        put(alex, 0, -1.3, 0);
        assertFalse(steal(EquipmentSlot.HAND));
        put(alex, 0, -1, 60);
        assertFalse(steal(EquipmentSlot.HAND));
    }

    @Test
    void theInventoryClosesATickAfterEitherMovesOutOfReach() {
        steal(EquipmentSlot.HAND);
        // At about 1.12 blocks apart, the square root of 1.25, Steve stays in reach.
        put(steve, 0.2, 0.1, 20);
        call(new PlayerMoveEvent(steve));
        ticks(1);
        assertEquals(1, steve.getInventory().getViewers().size());
        put(steve, 0, 1, 0);
        call(new PlayerMoveEvent(steve));
        assertEquals(1, steve.getInventory().getViewers().size());
        ticks(1);
        // At 2 apart the close waits for the next tick.
        assertEquals(0, steve.getInventory().getViewers().size());
        put(alex, 0, 0, 0);
        steal(EquipmentSlot.HAND);
        put(alex, 0, -3, 0);
        call(new PlayerMoveEvent(alex));
        ticks(1);
        assertEquals(0, steve.getInventory().getViewers().size());
    }
}
