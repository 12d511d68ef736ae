// Stand-in for Bukkit's PotionEffect.
package org.bukkit.potion;

public class PotionEffect {
	PotionEffectType type;
	int duration, amplifier;
	public PotionEffect(PotionEffectType t, int d, int a) { type = t; duration = d; amplifier = a; }
	public String toString() { return type + " " + (amplifier + 1) + " for " + duration + " ticks"; }
}
