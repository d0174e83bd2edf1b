/*
 * Keeps each player's current PlayerRole in a map keyed by Player. setClass first calls
 * unsetClass, which removes any old role and tells the player, then stores a freshly created
 * instance and announces it. getPlayerRole returns null for players without a role.
 */
package de.ixvato.meinkraft.roleplay;

import de.ixvato.meinkraft.Main;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.apache.commons.lang.StringUtils;
import org.bukkit.entity.Player;

public class RoleManager {
    private final Map<Player, PlayerRole> classes = new HashMap<>();
    private final Main plugin;

    public RoleManager(Main plugin) {
        this.plugin = plugin;
    }

    public void setClass(Player player, Role theclass) {
        unsetClass(player);
        PlayerRole thePlayerRole = theclass.createInstance(plugin, player);
        // If creation fails, the player ends up with no role, since any old one was already
        // removed.
        if (thePlayerRole == null){
            Logger.getLogger("MeinKraft")
                    .warning("setClass(Player, Class) returned null");
            return;
        }
        classes.put(player, thePlayerRole);
        player.sendMessage(String.format("§eYou are now a §6%s§e!", StringUtils.capitalize(theclass.name().toLowerCase())));
    }

    public void unsetClass(Player player) {
        // A player without a role gets no message.
        if (classes.containsKey(player)) {
            Role oldclass = classes.get(player).getRole();
            player.sendMessage(String.format("§eYou are no longer a §6%s§e!", StringUtils.capitalize(oldclass.name().toLowerCase())));
            classes.remove(player);
        }
    }

    public PlayerRole getPlayerRole(Player player) {
        // A null default makes this behave like get, so both a missing key and no role give null.
        return classes.getOrDefault(player, null);
    }
}
