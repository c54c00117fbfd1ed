// Stand-in for the Bukkit API's PotionEffectType, not the real one: the effects Main uses.
package org.bukkit.potion;

public enum PotionEffectType {
	BLINDNESS, CONFUSION, JUMP
}
