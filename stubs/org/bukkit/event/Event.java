package org.bukkit.event;

import org.bukkit.entity.Player;

/** Stand-in for Bukkit's Event; each has a player and can be cancelled. */
public class Event {
	public Player player;
	boolean cancelled;

	public Player getPlayer(){
		return player;
	}

	public boolean isCancelled(){
		return cancelled;
	}

	public void setCancelled(boolean cancelled){
		this.cancelled = cancelled;
	}
}
