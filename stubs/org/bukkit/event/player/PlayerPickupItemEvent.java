package org.bukkit.event.player;

import org.bukkit.event.Event;

/** Stand-in for Bukkit's PlayerPickupItemEvent. */
public class PlayerPickupItemEvent extends Event {
}
