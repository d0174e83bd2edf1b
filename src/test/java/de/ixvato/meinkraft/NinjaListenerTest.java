/*
 * Checks the ninja weapons by firing events and reading what the world records. A right-click with
 * iron ingots throws one ingot at a time as a non-bouncing snowball that drops it on a miss and
 * hurts on a hit; one with a stick fires a feather dart that leaves a flame each tick until it
 * lands, then poisons its target.
 */
package de.ixvato.meinkraft;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.Particle;
import org.bukkit.craftbukkit.v1_16_R2.entity.CraftSnowball;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Snowball;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

class NinjaListenerTest extends ServerTest {
    /**
     * Casts the newest entity to the caller's type; after a click that throws nothing it is the
     * entity that was newest before.
     */
    private <T extends Entity> T throwWith(Material item, int amount, Action action) {
        alex.setItemInHand(new ItemStack(item, amount));
        call(new PlayerInteractEvent(alex, action, null));
        return lastEntity();
    }

    /**
     * The key must read meinkraft, the plug-in's name lowercased, then the given key; both recipes
     * use dirt as D.
     */
    private void assertRecipe(String key, Material result, String name, String... shape) {
        ShapedRecipe recipe = server.getRecipe(new NamespacedKey(plugin, key));
        assertEquals("meinkraft:" + key, recipe.getKey().toString());
        assertEquals(result, recipe.getResult().getType());
        assertEquals(name, recipe.getResult().getItemMeta().getDisplayName());
        assertArrayEquals(shape, recipe.getShape());
        assertEquals(Material.DIRT, recipe.getIngredientMap().get('D').getType());
    }

    @Test
    void enablingAddsTheKnifeAndBlowpipeRecipes() {
        assertRecipe("throwing_knife", Material.IRON_INGOT, "Throwing Knife", "DD", "DD");
        assertRecipe("blowpipe", Material.STICK, "Blowpipe", "D", "D");
    }

    @Test
    void aKnifeIsThrownOneAtATimeAndHurtsOrDropsWhereItLands() {
        // A left click throws nothing, so the newest entity is still Steve, who joined last.
        assertEquals(steve, throwWith(Material.IRON_INGOT, 2, Action.LEFT_CLICK_AIR));
        CraftSnowball miss = throwWith(Material.IRON_INGOT, 2, Action.RIGHT_CLICK_AIR);
        assertEquals(1.8, miss.getVelocity().getZ(), 1e-9);
        assertFalse(miss.doesBounce());
        assertEquals(Material.IRON_INGOT, miss.getHandle().getItem().getType());
        assertEquals(1, miss.getHandle().getItem().getAmount());
        // An off-hand click throws nothing: the newest entity stays the first knife and one ingot
        // remains.
        call(new PlayerInteractEvent(alex, Action.RIGHT_CLICK_AIR, null, EquipmentSlot.OFF_HAND));
        assertEquals(miss, lastEntity());
        assertEquals(1, alex.getItemInHand().getAmount());
        CraftSnowball hit = throwWith(Material.IRON_INGOT, 1, Action.RIGHT_CLICK_BLOCK);
        assertEquals(Material.AIR, alex.getItemInHand().getType());

        put(miss, 5, 5, 0);
        call(new ProjectileHitEvent(miss, null));
        call(new ProjectileHitEvent(hit, steve));
        // The miss drops its single ingot where it lies; the hit on Steve drops nothing and brings
        // him to 12 health.
        assertEquals(1, world.drops.size());
        assertEquals(miss.getLocation(), world.drops.get(0).at);
        assertEquals(1, ((ItemStack) world.drops.get(0).what).getAmount());
        assertEquals(12, steve.getHealth());
    }

    @Test
    void aDartTrailsFlameUntilItLandsAndPoisonsWhatItHits() {
        Snowball dart = throwWith(Material.STICK, 1, Action.RIGHT_CLICK_AIR);
        assertEquals(4.5, dart.getVelocity().getZ(), 1e-9);
        assertEquals(Material.FEATHER, ((CraftSnowball) dart).getHandle().getItem().getType());
        assertEquals(Material.STICK, alex.getItemInHand().getType());
        ticks(2);
        put(dart, 0, 3, 0);
        ticks(1);
        // Two ticks before the move and one after give three flames, and the third sits at the
        // dart's new place, so the trail follows the dart.
        assertEquals(3, world.particles.size());
        assertEquals(Particle.FLAME, world.particles.get(2).what);
        assertEquals(dart.getLocation(), world.particles.get(2).at);

        call(new ProjectileHitEvent(dart, steve));
        ticks(3);
        // Three ticks after the hit add no flame: the trail stops on landing.
        assertEquals(3, world.particles.size());
        assertEquals("hit Steve", alex.messages.get(0));
        PotionEffect poison = steve.getActivePotionEffects().get(0);
        assertEquals(PotionEffectType.POISON, poison.getType());
        assertEquals(100, poison.getDuration());
        assertEquals(0, poison.getAmplifier());
    }
}
