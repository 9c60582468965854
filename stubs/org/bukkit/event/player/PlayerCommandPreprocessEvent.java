/*
 * Holds the command text in a public field with no null or empty check, unlike Bukkit's
 * setMessage, which rejects both.
 */
package org.bukkit.event.player;

import org.bukkit.event.Event;

/** Stand-in for Bukkit's PlayerCommandPreprocessEvent. */
public class PlayerCommandPreprocessEvent extends Event {
	public String message;

	public String getMessage(){
		return message;
	}
}
