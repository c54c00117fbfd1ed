// Stand-in for the Bukkit API's Player, not the real one: an online player of the stand-in server, which keeps
// and prints what it is sent and what is done to it.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.potion.PotionEffect;

public class Player implements CommandSender {
	private final String name;
	private final Set<String> permissions = new HashSet<>();
	private final List<String> messages = new ArrayList<>();
	private final List<PotionEffect> effects = new ArrayList<>();
	private boolean op;
	private double health = 20;
	private Inventory openInventory;

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[" + name + "] " + ChatColor.stripColor(message));
	}

	public List<String> getMessages() {
		return messages;
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	/**
	 * Only nodes given through addPermission count here. In Bukkit an operator also holds nodes
	 * whose default is op, and that includes undeclared nodes.
	 */
	public boolean hasPermission(String node) {
		return permissions.contains(node);
	}

	public void addPermission(String node) {
		permissions.add(node);
	}

	public void addPotionEffect(PotionEffect effect) {
		effects.add(effect);
		System.out.println("* " + name + " gets " + effect);
	}

	public List<PotionEffect> getActivePotionEffects() {
		return effects;
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(double health) {
		this.health = health;
		System.out.println("* " + name + "'s health is set to " + health);
	}

	/** Says the text, or runs it as a command when it starts with a slash. */
	public void chat(String message) {
		if (message.startsWith("/")) {
			Bukkit.getServer().dispatchCommand(this, message.substring(1));
		} else {
			Bukkit.broadcastMessage("<" + name + "> " + message);
		}
	}

	/**
	 * Returns the inventory itself, or null after closing. Bukkit returns an InventoryView
	 * instead.
	 */
	public Inventory getOpenInventory() {
		return openInventory;
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
		System.out.println("* " + name + " opens \"" + inventory.getName() + "\", " + inventory.getSize() + " slots:");
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			System.out.println("  " + slot + ": " + (inventory.getItem(slot) != null ? inventory.getItem(slot) : "empty"));
		}
	}

	public void closeInventory() {
		System.out.println("* " + name + " closes \"" + openInventory.getName() + "\"");
		openInventory = null;
	}
}
