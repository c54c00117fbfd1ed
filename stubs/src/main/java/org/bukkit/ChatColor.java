// Stand-in for the Bukkit API's ChatColor, not the real one: the colours Main uses, each printing as its colour code.
package org.bukkit;

public enum ChatColor {
	DARK_GREEN('2'), DARK_RED('4'), GOLD('6'), AQUA('b'), RED('c'), YELLOW('e');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	public String toString() {
		return "\u00a7" + code;
	}

	/** The text as the console shows it, without colour codes. */
	public static String stripColor(String text) {
		return text.replaceAll("\u00a7.", "");
	}
}
