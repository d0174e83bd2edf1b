/*
 * Lists the selectable roles, each tied to a PlayerRole subclass that createInstance builds
 * reflectively for one player.
 */
package de.ixvato.meinkraft.roleplay;

import de.ixvato.meinkraft.Main;
import de.ixvato.meinkraft.roleplay.fighter.FighterRole;

import java.lang.reflect.InvocationTargetException;

import org.bukkit.entity.Player;

public enum Role {
    /**
     * All four constants pass FighterRole.class, so every role creates a FighterRole.
     */
    BOMBER(FighterRole.class),
    FIGHTER(FighterRole.class),
    NINJA(FighterRole.class),
    WIZARD(FighterRole.class);

    private final Class<? extends PlayerRole> playerRole;
    Role(Class<? extends PlayerRole> playerRole) {
        this.playerRole = playerRole;
    }
    public PlayerRole createInstance(Main plugin, Player player){
        try {
            // The class needs a public (Main, Player) constructor. Otherwise the error is printed
            // and null is returned, which RoleManager.setClass checks for.
            return playerRole.getConstructor(Main.class, Player.class).newInstance(plugin, player);
        } catch (InstantiationException | IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
            e.printStackTrace();
            return null;
        }
    }
}
