package org.bukkit.event.player;

import org.bukkit.event.Event;

/** Stand-in for Bukkit's PlayerQuitEvent. */
public class PlayerQuitEvent extends Event {
}
