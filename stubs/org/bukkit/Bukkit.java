package org.bukkit;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for the Bukkit server and its console (see README.md). */
public class Bukkit {
	public static String sent;
	static PluginManager pluginManager;
	static BukkitScheduler scheduler;
	static HashMap<String, Player> online, known;
	static HashMap<?, ?> commands;
	static JavaPlugin plugin;

	public static PluginManager getPluginManager(){
		return pluginManager;
	}

	public static BukkitScheduler getScheduler(){
		return scheduler;
	}

	/**
	 * Case-sensitive here, unlike Bukkit, whose exact-name lookup ignores case.
	 */
	public static Player getPlayerExact(String name){
		return online.get(name);
	}

	public static void main(String[] args) throws Exception {
		start();
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()){
			System.out.print(play(in.nextLine()));
		}
	}

	public static void start() throws Exception {
		HashMap<String, Object> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		commands = (HashMap<?, ?>) yml.get("commands");
		pluginManager = new PluginManager();
		scheduler = new BukkitScheduler();
		online = new HashMap<>();
		known = new HashMap<>();
		FileConfiguration config = JavaPlugin.loadingConfig = new FileConfiguration();
		config.file = new File("plugins/" + yml.get("name"), "config.yml");
		config.file.getParentFile().mkdirs();
		config.putAll(new Yaml().load(Bukkit.class.getResourceAsStream("/config.yml")));
		if(config.file.exists()){
			config.putAll(new Yaml().load(Files.readString(config.file.toPath())));
		}
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
		plugin.onEnable();
	}

	public static String play(String line){
		String[] w = line.split(" ");
		sent = "";
		try{
			if(w[0].equals("wait")){
				scheduler.tick(Long.parseLong(w[1]));
				return sent;
			}
			Player p = online.get(w[0]);
			Event e = null;
			switch(w[1]){
			case "join":
				// New names spawn along x at 10 per player seen before: the first at 0, the second
				// at 10.
				p = known.computeIfAbsent(w[0], n -> new Player(n, new Location(known.size() * 10, 64, 0)));
				p.op |= w.length > 2;
				online.put(w[0], p);
				e = new PlayerJoinEvent();
				break;
			case "quit": e = new PlayerQuitEvent(); break;
			case "perm": p.permissions.add(w[2]); break;
			case "state": sent += p + "\n"; break;
			case "break": e = new BlockBreakEvent(); break;
			case "place": e = new BlockPlaceEvent(); break;
			case "pickup": e = new PlayerPickupItemEvent(); break;
			case "drop": e = new PlayerDropItemEvent(); break;
			case "hit":
				EntityDamageByEntityEvent hit = new EntityDamageByEntityEvent();
				hit.damager = p;
				p = online.get(w[2]);
				e = hit;
				break;
			default:
				PlayerCommandPreprocessEvent c = new PlayerCommandPreprocessEvent();
				c.message = line.substring(w[0].length() + 1);
				e = c;
			}
			if(e != null){
				// Labels match plugin.yml commands by exact case here; Bukkit matches command
				// names case-insensitively and by alias.
				String label = w[1].substring(1);
				e.player = p;
				pluginManager.callEvent(e);
				if(e.isCancelled()){
					sent += e.getClass().getSimpleName() + " cancelled\n";
				}else if(e instanceof EntityDamageByEntityEvent){
					// An uncancelled hit always takes 2 health here, whatever the weapon.
					p.health -= 2;
				}else if(e instanceof PlayerCommandPreprocessEvent && commands.containsKey(label)){
					plugin.onCommand(p, new Command(label), label, Arrays.copyOfRange(w, 2, w.length));
				}
			}
			if(w[1].equals("quit")){
				online.remove(w[0]);
			}
		}catch(Exception ex){
			sent += "error: " + ex + "\n";
		}
		return sent;
	}
}
