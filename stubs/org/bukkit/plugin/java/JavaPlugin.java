package org.bukkit.plugin.java;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

/** Stand-in for Bukkit's JavaPlugin; the server sets loadingConfig before it constructs one. */
public class JavaPlugin {
	public static FileConfiguration loadingConfig;
	static HashMap<Class<?>, JavaPlugin> plugins = new HashMap<>();
	final FileConfiguration config = loadingConfig;

	{
		plugins.put(getClass(), this);
	}

	/**
	 * An unknown class gives null here; Bukkit throws instead.
	 */
	public static <T extends JavaPlugin> T getPlugin(Class<T> c){
		return c.cast(plugins.get(c));
	}

	public void onEnable(){
	}

	public boolean onCommand(CommandSender s, Command cmd, String label, String[] args){
		return false;
	}

	/**
	 * Fixed at construction; Bukkit reads the file lazily.
	 */
	public FileConfiguration getConfig(){
		return config;
	}

	public void saveDefaultConfig(){
		try{
			if(!config.file.exists()){
				Files.copy(getClass().getResourceAsStream("/config.yml"), config.file.toPath());
			}
		}catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}
}
