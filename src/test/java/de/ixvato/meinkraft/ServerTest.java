/*
 * Gives each test a newly built server and plug-in, and helpers that fire events through the
 * plug-in manager, run scheduler ticks one at a time, move entities and fetch the newest one.
 */
package de.ixvato.meinkraft;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.BeforeEach;

/** The server stand-in with the plug-in loaded from plugin.yml, as a server loads it, and two players. */
public abstract class ServerTest {
    protected Server server;
    protected JavaPlugin plugin;
    protected World world;
    protected Player alex, steve;

    @BeforeEach
    void startServer() throws Exception {
        // Building the server registers it with Bukkit, so plug-in code using Bukkit's static
        // methods reaches this instance.
        server = new Server();
        plugin = server.loadPlugin();
        world = server.getWorlds().get(0);
        alex = server.join("Alex");
        steve = server.join("Steve");
    }

    protected void call(Event event) {
        server.getPluginManager().callEvent(event);
    }

    protected void ticks(int count) {
        for (int i = 0; i < count; i++)
            server.getScheduler().tick();
    }

    protected void put(Entity entity, double x, double z, float yaw) {
        // Every move sets height 64 and pitch 0.
        entity.teleport(new Location(world, x, 64, z, yaw, 0));
    }

    protected <T extends Entity> T lastEntity() {
        return (T) world.getEntities().get(world.getEntities().size() - 1);
    }
}
