// Stand-in for the Bukkit 1.16.2 server API.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final List<Listener> listeners = new ArrayList<>();
    private final List<Method> handlers = new ArrayList<>();

    /** Registers each of the listener's @EventHandler methods. */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        // Only public methods count, where Bukkit also finds non-public ones.
        for (Method m : listener.getClass().getMethods()) {
            if (m.isAnnotationPresent(EventHandler.class) && m.getParameterCount() == 1) {
                listeners.add(listener);
                handlers.add(m);
            }
        }
    }

    /** Runs each handler whose parameter type the event is. */
    public void callEvent(Event event) {
        for (int i = 0; i < handlers.size(); i++) {
            if (handlers.get(i).getParameterTypes()[0].isInstance(event)) {
                try {
                    handlers.get(i).invoke(listeners.get(i), event);
                } catch (ReflectiveOperationException e) {
                    // A handler's exception propagates here, where Bukkit logs it and runs the
                    // rest.
                    throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName(), e);
                }
            }
        }
    }
}
