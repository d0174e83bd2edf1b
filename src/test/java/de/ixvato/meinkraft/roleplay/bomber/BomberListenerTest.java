/*
 * Checks the bomber's explosives, each blast credited to Alex with neither fire nor block
 * breaking. A stone pressure plate Alex places is a mine that blows when stepped on and vanishes a
 * tick later; turtle eggs he places vanish at once and his redstone-torch click sets off the last;
 * a slime ball he throws bounces, hisses on landing and explodes 30 ticks later.
 */
package de.ixvato.meinkraft.roleplay.bomber;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import de.ixvato.meinkraft.ServerTest;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World.Happening;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_16_R2.entity.CraftSnowball;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class BomberListenerTest extends ServerTest {
    /**
     * The type is set before the event, as after a real placement.
     */
    private Block place(Material type, int x) {
        Block block = world.getBlockAt(x, 64, 3);
        block.setType(type);
        call(new BlockPlaceEvent(block, alex));
        return block;
    }

    private void rightClick(Player player, Material item) {
        player.setItemInHand(new ItemStack(item, 5));
        call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, null));
    }

    private void assertExplosion(int count, Block at, float power) {
        assertEquals(count, world.explosions.size());
        Happening explosion = world.explosions.get(count - 1);
        assertEquals(at.getLocation(), explosion.at);
        assertEquals(power, explosion.power);
        assertFalse(explosion.fire || explosion.breakBlocks);
        assertEquals(alex, explosion.source);
    }

    @Test
    void aPlacedMineExplodesOnceWhenSteppedOn() {
        Block mine = place(Material.STONE_PRESSURE_PLATE, 3);
        world.getBlockAt(6, 64, 3).setType(Material.STONE_PRESSURE_PLATE);
        call(new PlayerInteractEvent(steve, Action.PHYSICAL, world.getBlockAt(6, 64, 3)));
        // Block (3, 64, 3) is the mine itself, since getBlockAt hands back the same block for the
        // same spot; the plate at x = 6 was never placed by event and gives nothing, and the
        // second step on the mine adds no blast.
        call(new PlayerInteractEvent(steve, Action.PHYSICAL, world.getBlockAt(3, 64, 3)));
        call(new PlayerInteractEvent(steve, Action.PHYSICAL, mine));
        assertExplosion(1, mine, 2);
        assertEquals(Material.STONE_PRESSURE_PLATE, mine.getType());
        ticks(1);
        assertEquals(Material.AIR, mine.getType());
    }

    @Test
    void theTorchSetsOffOnlyTheLastC4() {
        rightClick(alex, Material.REDSTONE_TORCH);
        Block first = place(Material.TURTLE_EGG, 1);
        Block second = place(Material.TURTLE_EGG, 2);
        assertEquals(Material.AIR, first.getType());
        rightClick(steve, Material.REDSTONE_TORCH);
        rightClick(alex, Material.REDSTONE_TORCH);
        rightClick(alex, Material.REDSTONE_TORCH);
        // Steve's torch does nothing, and of Alex's two clicks only one blast results, at the
        // second egg.
        assertExplosion(1, second, 2);
        assertEquals(Material.AIR, second.getType());
    }

    @Test
    void aGrenadeExplodes30TicksAfterItLands() {
        CraftSnowball other = steve.launchProjectile(CraftSnowball.class);
        // Steve's snowball also carries a slime ball; its landing makes no sound, so only Alex's
        // thrown grenade primes.
        other.getHandle().setItem(new ItemStack(Material.SLIME_BALL));
        rightClick(alex, Material.SLIME_BALL);
        CraftSnowball grenade = lastEntity();
        call(new PlayerInteractEvent(alex, Action.RIGHT_CLICK_AIR, null, EquipmentSlot.OFF_HAND));
        // The off-hand event throws nothing, so one of five slime balls is used.
        assertEquals(4, alex.getItemInHand().getAmount());
        assertEquals(1.125, grenade.getVelocity().getZ(), 1e-9);
        assertEquals(true, grenade.doesBounce());
        assertEquals(Material.SLIME_BALL, grenade.getHandle().getItem().getType());

        call(new ProjectileHitEvent(other, null));
        grenade.teleport(world.getBlockAt(4, 64, 3).getLocation());
        call(new ProjectileHitEvent(grenade, null));
        assertEquals(Sound.ENTITY_CREEPER_PRIMED, world.sounds.get(0).what);
        assertEquals(grenade.getLocation(), world.sounds.get(0).at);
        ticks(29);
        assertEquals(0, world.explosions.size());
        // After 29 ticks nothing; the 30th brings a power 3 blast at the landing block.
        ticks(1);
        assertExplosion(1, world.getBlockAt(4, 64, 3), 3);
        assertEquals(1, world.sounds.size());
    }
}
