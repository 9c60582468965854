package org.bukkit;

/** Stand-in for Bukkit's ChatColor. */
public enum ChatColor {
	RED, GREEN, YELLOW;

	public String toString(){
		return "\u00a7" + "cae".charAt(ordinal());
	}

	/**
	 * Keeps the code's case; Bukkit lowercases it.
	 */
	public static String translateAlternateColorCodes(char alt, String s){
		return s.replaceAll("(?i)" + alt + "([0-9a-fk-or])", "\u00a7$1");
	}
}
