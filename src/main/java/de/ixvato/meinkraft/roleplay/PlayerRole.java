/*
 * Base for per-player role state: it pairs a player with the plugin, and each subclass reports the
 * Role it implements.
 */
package de.ixvato.meinkraft.roleplay;

import de.ixvato.meinkraft.Main;

import org.bukkit.entity.Player;

public abstract class PlayerRole {
    protected final Player player;
    protected final Main plugin;
    public PlayerRole(Main plugin, Player player) {
        this.player = player;
        this.plugin = plugin;
    }
    public abstract Role getRole();
}
