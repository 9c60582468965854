package org.bukkit.potion;

/** Stand-in for Bukkit's PotionEffect; it lasts until removed. */
public record PotionEffect(PotionEffectType type, int duration, int amplifier) {
}
