/*
 * Checks the fighter role, which the console gives Alex before each test: his melee hits play an
 * anvil to him and drop stone at the victim; a sneaking right-click lifts him, spins him and
 * drives him into a power-0 blast that flings those near; a blaze-rod left click pushes those in
 * front. Velocities match when their difference is under 1e-6 long.
 */
package de.ixvato.meinkraft.roleplay.fighter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.ixvato.meinkraft.ServerTest;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FighterRoleTest extends ServerTest {
    @BeforeEach
    void alexIsAFighter() {
        server.dispatchCommand(server.getConsoleSender(), "role Alex fighter");
    }

    private void assertVelocity(Player player, double x, double y, double z) {
        Vector v = player.getVelocity();
        assertEquals(0, v.subtract(new Vector(x, y, z)).length(), 1e-6);
    }

    @Test
    void aFightersMeleeHitSoundsAndDropsAStone() {
        put(steve, 2, 0, 0);
        call(new EntityDamageByEntityEvent(alex, steve, DamageCause.PROJECTILE));
        call(new EntityDamageByEntityEvent(steve, alex, DamageCause.ENTITY_ATTACK));
        // Only this hit counts: the first is a projectile and the second has Steve attacking.
        call(new EntityDamageByEntityEvent(alex, steve, DamageCause.ENTITY_ATTACK));
        assertEquals(1, alex.sounds.size());
        assertEquals(Sound.BLOCK_ANVIL_LAND, alex.sounds.get(0));
        assertEquals(1, world.drops.size());
        assertEquals(Material.STONE, ((ItemStack) world.drops.get(0).what).getType());
        assertEquals(steve.getLocation(), world.drops.get(0).at);
    }

    @Test
    void aSneakingLeapSpinsOneFullTurnAndDivesIntoTheGround() {
        put(alex, 0, 0, 10);
        put(steve, 1.5, 0, 0);
        alex.setSneaking(true);
        alex.setFallDistance(5);
        call(new PlayerInteractEvent(alex, Action.RIGHT_CLICK_AIR, null));
        call(new PlayerInteractEvent(alex, Action.RIGHT_CLICK_AIR, null, EquipmentSlot.OFF_HAND));
        assertVelocity(alex, 0, 1, 0);
        ticks(15);
        assertFalse(alex.hasGravity());
        ticks(1);
        assertEquals(34, alex.getLocation().getYaw());
        ticks(17);
        // From yaw 10 he reaches 34 after 16 ticks and is back at 10 after 33, one full turn,
        // pitched 38 down.
        assertEquals(10, alex.getLocation().getYaw());
        assertEquals(38, alex.getLocation().getPitch());
        assertTrue(alex.hasGravity());
        assertEquals(0, alex.getFallDistance());
        assertEquals(40, alex.getNoDamageTicks());
        // The dive clears the fall distance of 5, gives 40 ticks without damage and heads down at
        // speed 2.
        assertVelocity(alex, 0, -2, 0);
        ticks(1);
        assertEquals(0, world.explosions.size());
        alex.setOnGround(true);
        ticks(1);
        // The blast waits until he is on the ground.
        assertEquals(1, world.explosions.size());
        assertEquals(0, world.explosions.get(0).power);
        assertEquals(alex.getLocation(), world.explosions.get(0).at);
        // Steve, 1.5 blocks along +x, is thrown 2 along x and 1 up.
        assertVelocity(steve, 2, 1, 0);
    }

    @Test
    void aBlazeRodThrowsThoseInFrontAwayAtOneSpeed() {
        Player bob = server.join("Bob"), carl = server.join("Carl");
        put(steve, 0, 1, 0);
        put(bob, 0, 4, 0);
        put(carl, 0, -2, 0);
        alex.setItemInHand(new ItemStack(Material.BLAZE_ROD));
        call(new PlayerInteractEvent(alex, Action.LEFT_CLICK_AIR, null));
        assertVelocity(steve, 0, 0.3, 2);
        assertVelocity(bob, 0, 0.3, 2);
        // Steve 1 and Bob 4 blocks ahead along +z get the same push, so distance does not scale
        // it; Carl 2 behind is untouched.
        assertVelocity(carl, 0, 0, 0);
    }
}
