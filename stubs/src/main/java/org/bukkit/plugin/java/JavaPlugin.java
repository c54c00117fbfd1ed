// Stand-in for the Bukkit API's JavaPlugin, not the real one: the plug-in class that the stand-in server creates
// from plugin.yml and calls.
package org.bukkit.plugin.java;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public abstract class JavaPlugin {
	public void onEnable() {
	}

	public void onDisable() {
	}

	/** Gets each command that plugin.yml declares; true when the command was used right. */
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
}
