// Bukkit API stand-in.
package org.bukkit.scheduler;

import java.util.Timer;
import java.util.TimerTask;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
    private static final Timer TIMER = new Timer(true);
    private TimerTask task;

    public BukkitTask runTaskTimer(Plugin plugin, long delay, long period) {
        task = new TimerTask() {
            @Override
            public void run() {
                BukkitRunnable.this.run();
            }
        };
        // Runs on a timer thread at 50 ms per tick, not on Bukkit's main thread.
        TIMER.scheduleAtFixedRate(task, delay * 50, period * 50);
        return this::cancel;
    }

    public void cancel() {
        task.cancel();
    }
}
