package org.bukkit.event.player;

import org.bukkit.event.Event;

/** Stand-in for Bukkit's PlayerJoinEvent. */
public class PlayerJoinEvent extends Event {
}
