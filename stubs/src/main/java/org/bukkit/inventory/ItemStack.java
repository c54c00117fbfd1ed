// Stand-in for the Bukkit API's ItemStack, not the real one: an item type with its damage value and meta.
package org.bukkit.inventory;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private final int amount;
	private final short damage;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1, (short) 0);
	}

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.damage = damage;
	}

	public Material getType() {
		return type;
	}

	/** The meta set on this stack, or a new empty one. */
	public ItemMeta getItemMeta() {
		return meta != null ? meta : new ItemMeta();
	}

	public boolean hasItemMeta() {
		return meta != null;
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta;
	}

	/** As the console shows it: amount, type, damage value and display name. */
	public String toString() {
		String named = hasItemMeta() && meta.hasDisplayName() ? " \"" + ChatColor.stripColor(meta.getDisplayName()) + "\"" : "";
		return amount + " " + type + (damage != 0 ? ":" + damage : "") + named;
	}
}
