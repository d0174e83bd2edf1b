/*
 * Base for listeners tied to one Role. matchesRole looks up the player's PlayerRole in the
 * manager, and getRole returns it cast to the subclass's type T, or null when the player has no
 * role or a different one.
 */
package de.ixvato.meinkraft.roleplay;

import de.ixvato.meinkraft.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public abstract class RoleListener<T extends PlayerRole> implements Listener {

    protected final Main plugin;
    protected final RoleManager roleManager;
    protected final Role role;

    public RoleListener(Role role, Main plugin) {
        this.role = role;
        this.plugin = plugin;
        // The manager is read once here, so the plugin must assign it before constructing this
        // listener.
        this.roleManager = plugin.roleManager;
    }

    public boolean matchesRole(Player player) {
        PlayerRole playerRole = roleManager.getPlayerRole(player);
        if (playerRole == null) {
            return false;
        }
        return playerRole.getRole() == role;
    }

    public T getRole(Player player) {
        if (!matchesRole(player)) {
            return null;
        }
        // The cast is unchecked and relies on the role's created class being a T.
        return (T) roleManager.getPlayerRole(player);
    }
}
