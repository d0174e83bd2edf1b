// Stand-in for the Bukkit 1.16.2 server API.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
    private BukkitTask task;

    /**
     * Before scheduling this throws a NullPointerException, where Bukkit throws
     * IllegalStateException.
     */
    public void cancel() {
        task.cancel();
    }

    public BukkitTask runTask(JavaPlugin plugin) {
        return start(0, 0);
    }

    public BukkitTask runTaskLater(JavaPlugin plugin, long delay) {
        return start(delay, 0);
    }

    public BukkitTask runTaskTimer(JavaPlugin plugin, long delay, long period) {
        return start(delay, period);
    }

    private BukkitTask start(long delay, long period) {
        return task = Bukkit.getScheduler().schedule(this, delay, period);
    }
}
