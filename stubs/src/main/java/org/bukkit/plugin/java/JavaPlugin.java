// Stand-in for the Bukkit 1.16.2 server API.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin {
    private Server server;
    private String name;

    /** Called by the server as it loads the plug-in, before onEnable. */
    public final void init(Server server, String name) {
        this.server = server;
        this.name = name;
    }

    public Server getServer() { return server; }
    public String getName() { return name; }

    public PluginCommand getCommand(String name) {
        return server.getPluginCommand(name);
    }

    public void onEnable() {
    }

    public void onDisable() {
    }
}
