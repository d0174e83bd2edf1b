/*
 * Plugin entry point. On enable it creates the shared RoleManager, registers the thief, ninja,
 * bomber and fighter event listeners, and binds the role command to a RoleCommand that uses that
 * same manager. On disable it only logs.
 */
package de.ixvato.meinkraft;

import de.ixvato.meinkraft.roleplay.RoleCommand;
import de.ixvato.meinkraft.roleplay.RoleManager;
import de.ixvato.meinkraft.roleplay.bomber.BomberListener;
import de.ixvato.meinkraft.roleplay.fighter.FighterListener;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	public RoleManager roleManager;

    @Override
    public void onDisable() {
        Logger.getLogger("MeinKraft")
                .log(Level.INFO, "Plugin disabled");
    }

    @Override
    public void onEnable() {
        // This is assigned before any listener is built, because RoleListener's constructor reads
        // plugin.roleManager once and would otherwise keep null.
        roleManager = new RoleManager(this);
        Logger.getLogger("MeinKraft")
                .log(Level.INFO, "Plugin enabled");
        getServer().getPluginManager().registerEvents(new ThiefListener(this), this);
        getServer().getPluginManager().registerEvents(new NinjaListener(this), this);
        getServer().getPluginManager().registerEvents(new BomberListener(this), this);
        getServer().getPluginManager().registerEvents(new FighterListener(this), this);
        getCommand("role").setExecutor(new RoleCommand(roleManager));
    }


}
