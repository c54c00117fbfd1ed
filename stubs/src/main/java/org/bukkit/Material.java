// Stand-in for the Bukkit API's Material, not the real one: the item types Main uses.
package org.bukkit;

public enum Material {
	BEDROCK, COAL_BLOCK, DIAMOND_SWORD, EYE_OF_ENDER, FEATHER, GOLD_BLOCK, SLIME_BLOCK, SNOW_BLOCK, STAINED_GLASS_PANE
}
