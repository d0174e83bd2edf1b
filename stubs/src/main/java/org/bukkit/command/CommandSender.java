// Stand-in for the Bukkit 1.16.2 server API.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);
}
