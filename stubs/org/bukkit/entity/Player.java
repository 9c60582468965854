package org.bukkit.entity;

import java.util.HashSet;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/** Stand-in for Bukkit's Player; kept across a quit. */
public class Player implements CommandSender {
	final String name;
	public boolean op;
	public final HashSet<String> permissions = new HashSet<>();
	public double health = 20;
	Location location;
	boolean allowFlight;
	GameMode gameMode = GameMode.SURVIVAL;
	final HashSet<PotionEffectType> effects = new HashSet<>();

	public Player(String name, Location location){
		this.name = name;
		this.location = location;
	}

	public String getName(){
		return name;
	}

	public boolean isOp(){
		return op;
	}

	public boolean hasPermission(String permission){
		return op || permissions.contains(permission);
	}

	/**
	 * Appends a "name < message" line to Bukkit.sent instead of sending it.
	 */
	public void sendMessage(String message){
		Bukkit.sent += name + " < " + message + "\n";
	}

	public Location getLocation(){
		return location;
	}

	public void teleport(Location location){
		this.location = location;
	}

	public void teleport(Player target){
		location = target.location;
	}

	public void setAllowFlight(boolean allowFlight){
		this.allowFlight = allowFlight;
	}

	public void setGameMode(GameMode gameMode){
		this.gameMode = gameMode;
	}

	/**
	 * Any value is kept here; Bukkit throws for health below zero or above the maximum.
	 */
	public void setHealth(double health){
		this.health = health;
	}

	public void addPotionEffect(PotionEffect effect){
		effects.add(effect.type());
	}

	public void removePotionEffect(PotionEffectType type){
		effects.remove(type);
	}

	public boolean hasPotionEffect(PotionEffectType type){
		return effects.contains(type);
	}

	public String toString(){
		return name + " at " + location + " health " + health + " flight " + allowFlight + " " + gameMode + " effects " + effects;
	}
}
