/*
 * Plugin entry point that toggles admin mode with /admin and teleports admins to players with
 * /atp. It shares static maps keyed by player name with the Listeners handlers: list marks who is
 * in admin mode, combatTag blocks toggling, and teleportlist remembers where /atp started so
 * leaving admin mode can return there.
 */
package me.bacon.admin;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Main extends JavaPlugin implements Listener{
	public static Main plugin;
	public void onEnable(){
		// Set before Listeners is built, because that class reads config through Main.plugin in
		// its field initializers.
		plugin = this;
		PluginManager p = Bukkit.getPluginManager();
		p.registerEvents(new Listeners(), this);
		this.saveDefaultConfig();
	}

	public void onDisable(){

	}

	/**
	 * The Boolean values are only markers; every check here and in Listeners uses key membership.
	 */
	static HashMap<String, Boolean> list = new HashMap<String, Boolean>();
	static HashMap<String, Boolean> leavelist = new HashMap<String, Boolean>();
	public String prefix = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Prefix"));
	/**
	 * Each /atp overwrites this entry, so after /atp B then /atp C, leaving admin mode returns the
	 * admin to where they stood at B, not the start.
	 */
	static HashMap<String, Location> teleportlist = new HashMap<String, Location>();
	
	static HashMap<String, Boolean> combatTag = new HashMap<String, Boolean>();

	public boolean onCommand(CommandSender s, Command cmd, String cmdlbl, String []args){
		if(s instanceof Player){
			final Player p = (Player) s;
			if(cmd.getName().equalsIgnoreCase("admin")){
				if(p.hasPermission("admin.admin") || p.isOp()){
					// A player hit by another player within combatTagTime seconds cannot switch
					// admin mode either way.
					if(combatTag.containsKey(p.getName())){
						p.sendMessage(prefix + ChatColor.RED + "You cannot do this while in combat!");
					}else{
						if(list.containsKey(s.getName())){
							list.remove(s.getName());
							p.sendMessage(prefix + ChatColor.GREEN + " You are no longer in admin mode!");
							p.removePotionEffect(PotionEffectType.INVISIBILITY);
							p.setAllowFlight(false);
							p.setGameMode(GameMode.SURVIVAL);
							if(teleportlist.containsKey(p.getName())){
								p.teleport(teleportlist.get(p.getName()));
								teleportlist.remove(p.getName());
								p.sendMessage(prefix + ChatColor.RED + " You have been teleported to where you were before you teleported!");
							}
						}else{
							// Lasts Integer.MAX_VALUE ticks at amplifier 0, and is removed by
							// leaving admin mode or by the join reset.
							p.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, Integer.MAX_VALUE, 0));
							p.setAllowFlight(true);
							p.setHealth(20);
							list.put(p.getName(), true);
							p.setGameMode(GameMode.SURVIVAL);
							p.sendMessage(prefix + ChatColor.RED + " You are now in admin mode!");
						}
					}
				}else{
					p.sendMessage(prefix + ChatColor.RED + " You do not have permission to perform this task!");
				}
			}
			if(cmd.getName().equalsIgnoreCase("atp")){
				// Only this permission is checked, with no op fallback, and the sender must
				// already be in admin mode.
				if(p.hasPermission("admin.admin.tp")){
					if(list.containsKey(p.getName())){
						if(args.length == 1){
							final Player targetPlayer = Bukkit.getPlayerExact(args[0]);
							if(targetPlayer != null){
								teleportlist.put(p.getName(), p.getLocation());
								p.teleport(targetPlayer);
								p.sendMessage(prefix + ChatColor.RED + " You have been teleported to: " + ChatColor.YELLOW + targetPlayer.getName());
							}else{
								p.sendMessage(prefix + ChatColor.RED + " Player is not online!");
							}
						}else{
							p.sendMessage(ChatColor.RED + " Invalid args! /atp <PlayerName>");
						}
					}else{
						p.sendMessage(prefix + ChatColor.RED + " You are not in admin mode!");
					}
				}else{
					p.sendMessage(prefix + ChatColor.RED + " you do not have permission to perform this task!");
				}
			}
		}
		// Returning true keeps Bukkit from printing the command's usage text, even for non-player
		// senders.
		return true;
	}
}
