// Stand-in for the Bukkit 1.16.2 server API.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;

public class ConsoleCommandSender implements CommandSender {
    /** What the console was sent, kept for a test to read. */
    public final List<String> messages = new ArrayList<>();

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        Bukkit.getServer().echo("CONSOLE", message);
    }
}
