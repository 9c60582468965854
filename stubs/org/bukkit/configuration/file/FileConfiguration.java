package org.bukkit.configuration.file;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/** Stand-in for Bukkit's FileConfiguration. */
public class FileConfiguration extends HashMap<String, Object> {
	public File file;

	public String getString(String key){
		return (String) get(key);
	}

	public long getLong(String key){
		return ((Number) get(key)).longValue();
	}

	/**
	 * A missing key throws here; Bukkit returns false.
	 */
	public boolean getBoolean(String key){
		return (Boolean) get(key);
	}

	public List<String> getStringList(String key){
		return (List<String>) get(key);
	}
}
