// Stand-in for the Bukkit 1.16.2 server API.
package org.bukkit.event;

public abstract class Event {
}
