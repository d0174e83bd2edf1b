/*
 * Turns three items into explosives and keeps one map per kind, filled when a charge is placed or
 * thrown and emptied when it goes off. A stone pressure plate placed by a player becomes a mine
 * that explodes once when stepped on, and the plate is then removed. A turtle egg is a C4 charge,
 * at most one per player, set off by right-clicking with a redstone torch. A slime ball
 * right-clicked is thrown as a snowball showing a slime ball, and it explodes 30 ticks after it
 * lands.
 */
package de.ixvato.meinkraft.roleplay.bomber;

import de.ixvato.meinkraft.Main;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_16_R2.entity.CraftSnowball;
import org.bukkit.craftbukkit.v1_16_R2.inventory.CraftItemStack;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class BomberListener implements Listener {

    private final Main plugin;

    public BomberListener(Main main) {
        this.plugin = main;
    }

    /**
     * Keyed by the placed block's location, so the location of the plate a player later steps on
     * looks up the same entry; a plate placed again at a spot overwrites its owner.
     */
    private final Map<Location, Player> mines = new HashMap<>();
    /**
     * Holds at most one charge location per player, replaced each time that player places an egg.
     */
    private final Map<Player, Location> c4 = new HashMap<>();

    @EventHandler
    public void onPlace(BlockPlaceEvent event) {
        if (event.getBlockPlaced().getType() == Material.STONE_PRESSURE_PLATE) {
            mines.put(event.getBlockPlaced().getLocation(), event.getPlayer());
        }
        if (event.getBlockPlaced().getType() == Material.TURTLE_EGG) {
            // Before the new charge is recorded, the earlier location is set to air, so placing a
            // second egg removes the first.
            if (c4.containsKey(event.getPlayer())) {
                Location old = c4.get(event.getPlayer());
                old.getBlock().setType(Material.AIR);
            }
            c4.put(event.getPlayer(), event.getBlockPlaced().getLocation());
        }
    }

    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
        if (event.getAction() == Action.PHYSICAL && event.getClickedBlock().getType() == Material.STONE_PRESSURE_PLATE) {
            World w = event.getClickedBlock().getWorld();
            Location loc = event.getClickedBlock().getLocation();
            if (mines.containsKey(loc)) {
                Player source = mines.get(loc);
                // Power 2, no fire and no block breaking, with the placer as the source.
                w.createExplosion(loc, 2, false, false, source);
                // The entry goes before the explosion's aftermath, so the same plate triggers only
                // once.
                mines.remove(loc);

                // The plate is cleared on the next tick through runTask rather than directly
                // inside the event handler.
                new BukkitRunnable() {
                    @Override
                    public void run() {
                        loc.getBlock().setType(Material.AIR);
                    }
                }.runTask(plugin);
            }
        }
        //Detonate C4 or throw grenade
        if (event.getAction().name().contains("RIGHT") && event.getHand() != EquipmentSlot.OFF_HAND) {
            // A torch with no recorded charge does nothing.
            if (event.getPlayer().getItemInHand().getType() == Material.REDSTONE_TORCH) {
                World w = event.getPlayer().getWorld();
                if (c4.containsKey(event.getPlayer())) {
                    Location loc = c4.get(event.getPlayer());
                    w.createExplosion(loc, 2, false, false, event.getPlayer());
                    // The egg block is cleared by hand, since the explosion itself breaks no
                    // blocks.
                    w.getBlockAt(loc).setType(Material.AIR);
                    c4.remove(event.getPlayer());
                }
            }
            if (event.getPlayer().getItemInHand().getType() == Material.SLIME_BALL) {
                // This stack only sets the item the snowball shows, which is how onLand tells
                // grenades apart from ordinary snowballs.
                ItemStack grenade = new ItemStack(Material.SLIME_BALL, 1);
                Snowball ball = event.getPlayer().launchProjectile(Snowball.class);
                grenades.put(ball, event.getPlayer());
                // Slows the throw to three quarters of the normal launch speed.
                ball.setVelocity(ball.getVelocity().multiply(0.75));
                ball.setBounce(true);
                ((CraftSnowball) ball).getHandle().setItem(CraftItemStack.asNMSCopy(grenade));
                // One slime ball is used up per throw.
                ItemStack balls = event.getPlayer().getItemInHand();
                balls.setAmount(balls.getAmount()-1);
                event.getPlayer().setItemInHand(balls);
            }
        }
    }

    /**
     * Filled by onInteract and emptied by onLand; each thrown snowball maps to the player who
     * threw it.
     */
    Map<Snowball, Player> grenades = new HashMap<>();

    @EventHandler
    public void onLand(ProjectileHitEvent event) {
        if (event.getEntity() instanceof Snowball) {
            Snowball ball = (Snowball) event.getEntity();
            ItemStack item = CraftItemStack.asBukkitCopy(((CraftSnowball) ball).getHandle().getItem());
            // Both checks are needed: ordinary snowballs fail the item test, and slime-showing
            // snowballs not in the map are ignored.
            if (item.getType() == Material.SLIME_BALL && grenades.containsKey(ball)) {
                Player thrower = grenades.remove(ball);
                Location loc = event.getEntity().getLocation();
                World w = event.getEntity().getWorld();
                w.playSound(event.getEntity().getLocation(), Sound.ENTITY_CREEPER_PRIMED, 2, 1);
                // The landing location is captured now, so the blast at power 3 happens 30 ticks
                // later (1.5 s at 20 ticks per second) where it landed, not where the snowball may
                // be by then.
                new BukkitRunnable() {
                    @Override
                    public void run() {
                        w.createExplosion(loc, 3, false, false, thrower);
                    }
                }.runTaskLater(plugin, 30);

            }
        }
    }
}
