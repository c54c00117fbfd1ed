// Stand-in for the Bukkit API's PotionEffect, not the real one: an effect type, its length in ticks and its
// amplifier.
package org.bukkit.potion;

public class PotionEffect {
	private final PotionEffectType type;
	private final int duration;
	private final int amplifier;

	public PotionEffect(PotionEffectType type, int duration, int amplifier) {
		this.type = type;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	/** As the console shows it. */
	public String toString() {
		return type + " for " + duration + " ticks, amplifier " + amplifier;
	}
}
