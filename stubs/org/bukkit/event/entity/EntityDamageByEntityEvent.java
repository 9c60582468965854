package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/** Stand-in for Bukkit's EntityDamageByEntityEvent: the player is the one hit. */
public class EntityDamageByEntityEvent extends Event {
	public Player damager;

	public Player getDamager(){
		return damager;
	}

	public Player getEntity(){
		return player;
	}
}
