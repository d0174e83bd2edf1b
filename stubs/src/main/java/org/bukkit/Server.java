// Stand-in for the Bukkit 1.16.2 server API.
package org.bukkit;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/** One world, the players that join it, and the plug-in that plugin.yml on the class path names. */
public class Server {
    private final World world = new World();
    private final List<Player> players = new ArrayList<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<NamespacedKey, ShapedRecipe> recipes = new HashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final ConsoleCommandSender console = new ConsoleCommandSender();
    private JavaPlugin plugin;
    private PrintStream echo;

    public Server() {
        Bukkit.setServer(this);
    }

    /** Reads plugin.yml, creates its main class, registers its commands and enables it. */
    @SuppressWarnings("unchecked")
    public JavaPlugin loadPlugin() throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.init(this, (String) description.get("name"));
        ((Map<String, Map<String, String>>) description.get("commands"))
                .forEach((name, command) -> commands.put(name, new PluginCommand(name, command.get("usage"))));
        plugin.onEnable();
        return plugin;
    }

    public void disablePlugin() {
        plugin.onDisable();
    }

    public Player join(String name) {
        Player player = new Player(name, new Location(world, 0, 64, 0));
        players.add(player);
        return player;
    }

    public List<Player> getOnlinePlayers() { return players; }
    public List<World> getWorlds() { return Collections.singletonList(world); }
    public PluginManager getPluginManager() { return pluginManager; }
    public BukkitScheduler getScheduler() { return scheduler; }
    public ConsoleCommandSender getConsoleSender() { return console; }
    public PluginCommand getPluginCommand(String name) { return commands.get(name); }
    public ShapedRecipe getRecipe(NamespacedKey key) { return recipes.get(key); }

    public Player getPlayer(String name) {
        for (Player player : players) {
            // Only whole names match here; Bukkit's getPlayer also accepts the closest name
            // starting with the given text.
            if (player.getName().equalsIgnoreCase(name))
                return player;
        }
        return null;
    }

    public boolean addRecipe(ShapedRecipe recipe) {
        // A taken key is replaced and gives false here; the real server throws
        // IllegalStateException.
        return recipes.put(recipe.getKey(), recipe) == null;
    }

    public int broadcastMessage(String message) {
        players.forEach(p -> p.sendMessage(message));
        console.sendMessage(message);
        return players.size();
    }

    /** Hands a command line to the executor of its command; when that returns false, the sender gets the usage. */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split(" +");
        PluginCommand command = commands.get(words[0].toLowerCase(Locale.ROOT));
        if (command == null) {
            sender.sendMessage("Unknown command: " + words[0]);
            return false;
        }
        if (!command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length)))
            sender.sendMessage(command.getUsage().replace("<command>", words[0]));
        return true;
    }

    /** Prints each message sent from now on, without its colour codes. */
    public void setEcho(PrintStream echo) {
        this.echo = echo;
    }

    public void echo(String to, String message) {
        if (echo != null)
            echo.println("[" + to + "] " + message.replaceAll("§.", ""));
    }
}
