// Stand-in for the Bukkit API's BukkitRunnable, not the real one: a task that the stand-in server runs later.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
	/** Runs this task once the server's tick count has passed the delay. */
	public void runTaskLater(JavaPlugin plugin, long delay) {
		Bukkit.getServer().runTaskLater(this, delay);
	}
}
