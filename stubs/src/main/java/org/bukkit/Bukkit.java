// Stand-in for the Bukkit 1.16.2 server API.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
    private static Server server;

    public static Server getServer() { return server; }
    /**
     * This stub replaces an earlier server; Bukkit throws if one is already set.
     */
    public static void setServer(Server server) { Bukkit.server = server; }
    public static Collection<? extends Player> getOnlinePlayers() { return server.getOnlinePlayers(); }
    public static Player getPlayer(String name) { return server.getPlayer(name); }
    public static BukkitScheduler getScheduler() { return server.getScheduler(); }
    public static boolean addRecipe(ShapedRecipe recipe) { return server.addRecipe(recipe); }
    public static int broadcastMessage(String message) { return server.broadcastMessage(message); }
}
