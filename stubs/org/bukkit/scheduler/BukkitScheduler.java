package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for Bukkit's scheduler, with the server's clock in ticks. */
public class BukkitScheduler {
	long now;
	final LinkedHashMap<Runnable, Long> tasks = new LinkedHashMap<>();

	/**
	 * Rescheduling the same Runnable replaces its time here; Bukkit queues both.
	 */
	public void runTaskLater(JavaPlugin plugin, Runnable task, long ticks){
		tasks.put(task, now + ticks);
	}

	public void tick(long ticks){
		for(long end = now + ticks; now < end;){
			now++;
			for(Runnable task : new ArrayList<>(tasks.keySet())){
				if(tasks.get(task) <= now){
					tasks.remove(task);
					task.run();
				}
			}
		}
	}
}
