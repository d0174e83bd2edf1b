/*
 * Implements the fighter role's three moves, each driven from FighterListener. A melee hit on a
 * living entity plays an anvil sound to the fighter and drops a stone at the target. Sneaking with
 * an empty hand starts a slam that runs as chained scheduler tasks: launch up, hover and spin one
 * full turn, then dive and fling nearby entities on landing. Without sneaking, a blaze rod pushes
 * living entities in front of the player away.
 */
package de.ixvato.meinkraft.roleplay.fighter;

import de.ixvato.meinkraft.Main;
import de.ixvato.meinkraft.roleplay.PlayerRole;
import de.ixvato.meinkraft.roleplay.Role;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class FighterRole extends PlayerRole {

    public FighterRole(Main plugin, Player player) {
        super(plugin, player);
    }

    @Override
    public Role getRole() {
        return Role.FIGHTER;
    }

    public void attackEntity(Entity entity) {
        if (!(entity instanceof LivingEntity)) return;

        // Player.playSound is heard only by the fighter, not by the target.
        player.playSound(player.getLocation(), Sound.BLOCK_ANVIL_LAND, 1, 1);
        entity.getWorld().dropItem(entity.getLocation(), new ItemStack(Material.STONE));
    }

    public void onInteract(PlayerInteractEvent event) {
        Player p = event.getPlayer();
        if (p.isSneaking()) {
            if (p.getItemInHand().getType() == Material.AIR) {
                // The first task launches the player upward; the hover starts 15 ticks later.
                p.setVelocity(new Vector(0, 1, 0));
                new BukkitRunnable() {
                    @Override
                    public void run() {
                        // Gravity is switched off so the player hangs in the air during the spin.
                        p.setGravity(false);
                        // This location is shared by the spin and dive tasks, which both change
                        // its yaw or pitch and teleport the player to it.
                        Location loc = p.getLocation();
                        loc.setPitch(0);
                        p.teleport(loc);
                        new BukkitRunnable() {
                            int i = 0;
                            // With MAX 15, each step turns the player by 360 / 15 = 24 degrees.
                            final int MAX = 15;

                            @Override
                            public void run() {
                                // The first MAX runs each rotate one step, one full turn. The
                                // run after them ends the spin and starts the dive.
                                if (i++ == MAX) {
                                    cancel();
                                    // The dive task starts 2 ticks after the spin ends and then
                                    // runs every tick until the player lands.
                                    new BukkitRunnable() {
                                        boolean once = true;
                                        @Override
                                        public void run() {
                                            // The dive setup runs only on the first tick; the
                                            // following ticks only check for landing.
                                            if (once) {
                                                // A pitch of 38 makes the player look downward
                                                // during the dive.
                                                loc.setPitch(38);
                                                p.teleport(loc);
                                                p.setGravity(true);
                                                // Fall distance is reset and 40 ticks of damage
                                                // immunity are given, so the dive deals no fall
                                                // damage.
                                                p.setFallDistance(0);
                                                p.setNoDamageTicks(40);
                                                p.setVelocity(new Vector(0, -2, 0));
                                                once = false;
                                            }
                                            if (p.isOnGround()) {
                                                // A power 0 explosion without fire or block damage,
                                                // with the fighter as its source.
                                                p.getWorld().createExplosion(p.getLocation(), 0, false, false, p);
                                                for (Entity en : p.getNearbyEntities(2, 1, 2)) {
                                                    if (en instanceof LivingEntity) {
                                                        LivingEntity len = (LivingEntity) en;
                                                        Vector dir = len.getLocation().toVector().subtract(p.getLocation().toVector()).normalize();
                                                        // Each nearby living entity is thrown away
                                                        // horizontally at speed 2 and lifted by 1.
                                                        len.setVelocity(dir.multiply(2).add(new Vector(0, 1, 0)));
                                                    }
                                                }
                                                cancel();
                                            }
                                        }
                                    }.runTaskTimer(plugin, 2, 1);
                                    return;
                                }
                                // The yaw is shifted into 0 to 360, advanced by 24, wrapped, then
                                // shifted back; for example 170 becomes 170 + 180 + 24 = 374, then
                                // 374 % 360 = 14, then 14 - 180 = -166, which is the same heading
                                // as 194.
                                loc.setYaw((loc.getYaw() + 180 + 360 / MAX) % 360 - 180);
                                p.teleport(loc);
                            }
                        }.runTaskTimer(plugin, 0, 1);
                    }
                }.runTaskLater(plugin, 15);
            }
        } else if (p.getItemInHand().getType() == Material.BLAZE_ROD) {
            // Candidates are taken from a 5-block box around the player, then filtered by
            // direction.
            for (Entity en : p.getNearbyEntities(5, 5, 5)) {
                if (en instanceof LivingEntity) {
                    LivingEntity len = (LivingEntity) en;
                    Vector dir = len.getLocation().toVector().subtract(p.getLocation().toVector()).normalize();
                    // The angle is in radians, and 1.6 is just over a right angle (pi/2 is about
                    // 1.571), so roughly everything in the half-space the player faces is pushed;
                    // an entity directly behind, at about 3.14, is not.
                    if (Math.abs(dir.angle(p.getLocation().getDirection())) < 1.6) {
                        // dir is normalized, so each is thrown at speed 2 away, near or far.
                        len.setVelocity(dir.multiply(2).add(new Vector(0, .3, 0)));
                    }
                }
            }
        }
    }


}
