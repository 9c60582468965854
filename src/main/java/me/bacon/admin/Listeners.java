/*
 * Bukkit event handlers that enforce admin mode through Main's static maps, which are keyed by
 * player name. Players in Main.list are shielded from player hits and barred from block changes,
 * from listed commands and, depending on config, from item pickup and drop. A player hit while not
 * in admin mode gets a Main.combatTag entry. Quitting in admin mode moves the name to
 * Main.leavelist so the next join resets that player.
 */
package me.bacon.admin;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.potion.PotionEffectType;

public class Listeners implements Listener {
	/**
	 * Read once when the listener is built, so Main.plugin must already be set.
	 */
	String prefix = ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("Prefix"));
	/**
	 * Config gives seconds and the scheduler counts ticks at 20 per second, so a combatTagTime of
	 * 10 becomes 200 ticks.
	 */
	Long time = Main.plugin.getConfig().getLong("combatTagTime") * 20;
	
	@EventHandler
	public void onHit(EntityDamageByEntityEvent e){
		// The damager itself must be a Player, so mobs and fired arrows never count.
		if(e.getDamager() instanceof Player && e.getEntity() instanceof Player){
			final Player p = (Player) e.getEntity();
			if(Main.list.containsKey(p.getName())){
				p.sendMessage(prefix + ChatColor.RED + "You have been hit by: " + ChatColor.YELLOW + e.getDamager().getName());
				e.setCancelled(true);
				p.setHealth(20);
			}else{
				// Only the first hit starts a tag; later hits do not extend it, so the tag ends a
				// fixed time after that first hit.
				if(!Main.combatTag.containsKey(p.getName())){
					Main.combatTag.put(p.getName(), true);
					System.out.print(time);
					Bukkit.getScheduler().runTaskLater(Main.plugin, new Runnable(){
						@Override
						public void run(){
							Main.combatTag.remove(p.getName());
						}
					},time);
				}
			}
		}
	}
	
	@EventHandler
	public void onPlayerLeave(PlayerQuitEvent e){
		// Leaves a marker so the next join can undo the flight, game mode and invisibility set by
		// /admin.
		if(Main.list.containsKey(e.getPlayer().getName())){
			Main.list.remove(e.getPlayer().getName());
			Main.leavelist.put(e.getPlayer().getName(), true);
		}
	}
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e){
		final Player p = e.getPlayer();
		if(Main.leavelist.containsKey(p.getName())){
			// The message goes out 5 ticks later, while the resets below run at once during the
			// join event.
			Bukkit.getScheduler().runTaskLater(Main.plugin, new Runnable(){
				@Override
				public void run() {
					p.sendMessage(prefix + ChatColor.RED + "You logged out in admin mode! It has been disabled!");
				}
			}, 5L);
			Main.leavelist.remove(p.getName());
			p.setAllowFlight(false);
			p.setGameMode(GameMode.SURVIVAL);
			if(p.hasPotionEffect(PotionEffectType.INVISIBILITY)){
				p.removePotionEffect(PotionEffectType.INVISIBILITY);
			}
		}
	}

	@EventHandler
	public void onBlockBreak(BlockBreakEvent e){
		if(Main.list.containsKey(e.getPlayer().getName())){
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onBlockPlace(BlockPlaceEvent e){
		if(Main.list.containsKey(e.getPlayer().getName())){
			e.setCancelled(true);
		}
	}

	@EventHandler
	public void onPickup(PlayerPickupItemEvent e){
		// Read on every event, unlike the prefix field, so these switches follow the current
		// config.
		if(!Main.getPlugin(Main.class).getConfig().getBoolean("canPickupItems")){
			if(Main.list.containsKey(e.getPlayer().getName())){
				e.setCancelled(true);
			}
		}
	}

	@EventHandler
	public void onDrop(PlayerDropItemEvent e){
		if(!Main.getPlugin(Main.class).getConfig().getBoolean("canDropItems")){
			if(Main.list.containsKey(e.getPlayer().getName())){
				e.setCancelled(true);	
			}
		}
	}

	@EventHandler
	public void onCommandPreprocess(PlayerCommandPreprocessEvent e){
		if(Main.list.containsKey(e.getPlayer().getName())){
			// Entries need the leading slash, as the event message has one; with /gamemode,
			// "/GameMode creative" matches but "/gamemodes" does not because of the added space.
			for(String s : Main.plugin.getConfig().getStringList("blockedCommands")){
				// Blocks the listed command with any further arguments, ignoring case. Duplicate
				// entries send the message more than once.
				if((e.getMessage() + " ").toLowerCase().startsWith(s.toLowerCase() + " ")){
					e.setCancelled(true);
					e.getPlayer().sendMessage(prefix + ChatColor.RED + "You may not use this command in admin mode!");
				}
			}
		}
	}
}
