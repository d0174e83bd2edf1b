/*
 * Adds two thrown weapons. The constructor registers crafting recipes for a named iron ingot and a
 * named stick. Right-clicking with either in the main hand launches a snowball that carries a
 * one-item copy of the ingot, or a feather for the stick. On impact, onLand tells the projectiles
 * apart by that carried item's type. Ingot snowballs damage a living target or drop back as an
 * item. Feather snowballs poison living targets and stop the flame trail through the shared flying
 * flag.
 */
package de.ixvato.meinkraft;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.Particle;
import org.bukkit.craftbukkit.v1_16_R2.entity.CraftSnowball;
import org.bukkit.craftbukkit.v1_16_R2.inventory.CraftItemStack;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

public class NinjaListener implements Listener {
    private Main plugin;
    public NinjaListener(Main main) {
        plugin = main;

        addKnife();
        addDarts();
    }
    private void addDarts() {
        ItemStack item = new ItemStack(Material.STICK);
        ItemMeta im = item.getItemMeta();
        im.setDisplayName("Blowpipe");
        item.setItemMeta(im);

        NamespacedKey key = new NamespacedKey(plugin, "blowpipe");
        ShapedRecipe recipe = new ShapedRecipe(key, item);
        // Two dirt blocks stacked in one column yield one stick.
        recipe.shape("D", "D");
        recipe.setIngredient('D', Material.DIRT);
        Bukkit.addRecipe(recipe);
    }
    private void addKnife(){
        ItemStack item = new ItemStack(Material.IRON_INGOT);
        ItemMeta im = item.getItemMeta();
        im.setDisplayName("Throwing Knife");
        item.setItemMeta(im);

        NamespacedKey key = new NamespacedKey(plugin, "throwing_knife");
        ShapedRecipe recipe = new ShapedRecipe(key, item);
        // A 2x2 square of four dirt blocks yields one ingot.
        recipe.shape("DD", "DD");
        recipe.setIngredient('D', Material.DIRT);
        Bukkit.addRecipe(recipe);
    }
    @EventHandler
    public void onInteract(PlayerInteractEvent event){
        Player player = event.getPlayer();
        // Action names such as RIGHT_CLICK_AIR and RIGHT_CLICK_BLOCK pass, while left clicks and
        // PHYSICAL return here.
        if (!event.getAction().name().contains("RIGHT"))
            return;
        // The event fires once for each hand. Only the main hand's is handled, to throw once.
        if (event.getHand() == EquipmentSlot.OFF_HAND)
            return;
        ItemStack inHand = event.getPlayer().getInventory().getItemInMainHand();
        // Only the material is checked, not the display name the recipes set, so any iron ingot or
        // stick in the main hand is thrown.
        if (inHand.getType() == Material.IRON_INGOT) {
            // The snowball carries a single-item copy, so a miss drops one ingot rather than the
            // whole stack.
            ItemStack oneknife = inHand.clone();
            oneknife.setAmount(1);
            Snowball ball = player.launchProjectile(Snowball.class);
            // Scaling by 1.2 makes the knife 20% faster than the default launch, while the dart
            // below is scaled by 3.
            ball.setVelocity(ball.getVelocity().multiply(1.2));
            ball.setBounce(false);
            ((CraftSnowball) ball).getHandle().setItem(CraftItemStack.asNMSCopy(oneknife));
            // Each throw uses one ingot from the held stack, which is then written back to the
            // hand.
            inHand.setAmount(inHand.getAmount()-1);
            player.setItemInHand(inHand);
        }else if (inHand.getType() == Material.STICK) {
            ItemStack feather = new ItemStack(Material.FEATHER, 1);
            Snowball ball = player.launchProjectile(Snowball.class);
            ball.setVelocity(ball.getVelocity().multiply(3));
            ((CraftSnowball)ball).getHandle().setItem(CraftItemStack.asNMSCopy(feather));
            // This sets the listener-wide flag, so every trail task still running continues as
            // well.
            flying = true;
            // Trail the dart with flame particles until it lands
            new BukkitRunnable(){
                @Override
                public void run(){
                    // The task runs every tick (delay 0, period 1) until flying is false, then
                    // cancels itself.
                    if (flying) {
                        ball.getWorld().spawnParticle(Particle.FLAME, ball.getLocation(), 0);
                    }else {
                        this.cancel();
                    }
                }
            }.runTaskTimer(plugin, 0, 1);
        }
    }
    /**
     * One flag is shared by every dart. Any feather snowball landing clears it, which stops every
     * trail at its next tick.
     */
    private boolean flying = false;
    @EventHandler
    public void onLand(ProjectileHitEvent event) {
        if (event.getEntity() instanceof Snowball) {
            Snowball ball = (Snowball) event.getEntity();
            // The carried item is read back from the projectile's handle, and its type says which
            // weapon this was.
            ItemStack item = CraftItemStack.asBukkitCopy(((CraftSnowball)ball).getHandle().getItem());
            if (item.getType() == Material.IRON_INGOT) {
                // A miss drops the carried one-ingot copy where the snowball landed. A living
                // target instead takes 8 damage (four hearts) and nothing is dropped.
                if (event.getHitEntity() == null)
                    event.getEntity().getWorld().dropItem(event.getEntity().getLocation(), item);
                else if (event.getHitEntity() instanceof LivingEntity){
                    ((LivingEntity)event.getHitEntity()).damage(8d);
                }
            }else if (item.getType() == Material.FEATHER) {
                flying = false;
                if (event.getHitEntity() != null && event.getHitEntity() instanceof LivingEntity) {
                    LivingEntity len = ((LivingEntity)event.getHitEntity());
                    Bukkit.broadcastMessage(String.format("hit %s", len.getName()));
                    // Poison lasts 100 ticks (5 seconds at 20 ticks per second) at amplifier 0,
                    // which is level I, ambient and with particles shown.
                    len.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 100, 0, true, true));
                }
            }
        }
    }
}
