// Stand-in for the Bukkit 1.16.2 server API.
package org.bukkit.command;

public interface CommandExecutor {
    /** Returning false sends the sender the command's usage. */
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
