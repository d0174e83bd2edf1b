// Stand-in for the Bukkit 1.16.2 server API.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.bukkit.Server;

/** Starts the server stand-in: the plug-in, the players named as arguments, and console commands from standard input. */
public class Main {
    public static void main(String[] args) throws Exception {
        Server server = new Server();
        server.setEcho(System.out);
        server.loadPlugin();
        for (String name : args)
            server.join(name);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine())
            server.dispatchCommand(server.getConsoleSender(), line);
        server.disablePlugin();
    }
}
