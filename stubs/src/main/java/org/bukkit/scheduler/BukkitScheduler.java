// Stand-in for the Bukkit 1.16.2 server API.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

/** Runs tasks on the server's ticks, which a test or the start drives with tick(). */
public class BukkitScheduler {
    private final List<BukkitTask> tasks = new ArrayList<>();
    private long tick;

    public BukkitTask runTask(JavaPlugin plugin, Runnable task) {
        return schedule(task, 0, 0);
    }

    /** A delay under one tick runs on the next tick; a period of 0 runs once. */
    BukkitTask schedule(Runnable task, long delay, long period) {
        BukkitTask t = new BukkitTask(task, tick + Math.max(delay, 1), period);
        tasks.add(t);
        return t;
    }

    /** One tick: each task that is due runs. Tasks scheduled during it wait for a later tick. */
    public void tick() {
        tick++;
        for (BukkitTask t : new ArrayList<>(tasks)) {
            if (t.isCancelled() || t.next > tick)
                continue;
            if (t.period > 0)
                t.next = tick + t.period;
            else
                t.cancel();
            t.task.run();
        }
        tasks.removeIf(BukkitTask::isCancelled);
    }
}
