// Stand-in Minecraft server, not a real one: it loads one plug-in the way a server does, from the plugin.yml of
// its jar or folder, and lets a console act as the players, run commands, fire events and pass ticks.
package com.LORVEREL.standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final CommandSender console = message -> System.out.println("[Console] " + ChatColor.stripColor(message));
	private final Set<String> commands;
	private final JavaPlugin plugin;
	private long ticks;

	/** Loads the plug-in from its jar, or a folder holding plugin.yml, and enables it. */
	@SuppressWarnings("unchecked")
	public Server(File pluginPath) throws Exception {
		Bukkit.setServer(this);
		URLClassLoader loader = new URLClassLoader(new URL[] { pluginPath.toURI().toURL() }, getClass().getClassLoader());
		URL description = loader.findResource("plugin.yml");
		if (description == null) {
			throw new IllegalArgumentException("No plugin.yml in " + pluginPath);
		}
		Map<String, Object> yml;
		try (InputStream in = description.openStream()) {
			yml = new Yaml().load(in);
		}
		commands = ((Map<String, Object>) yml.get("commands")).keySet();
		plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/** The online player of that name, case ignored, or null. */
	public Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	public int broadcastMessage(String message) {
		for (Player player : players.values()) {
			player.sendMessage(message);
		}
		console.sendMessage(message);
		return players.size();
	}

	/** Runs a command line, without its slash, as the sender; true when the plug-in handled it. */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split("\\s+");
		if (!commands.contains(words[0].toLowerCase())) {
			sender.sendMessage("Unknown command: /" + words[0]);
			return false;
		}
		return plugin.onCommand(sender, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public void runTaskLater(Runnable task, long delay) {
		tasks.put(task, ticks + delay);
	}

	/** Lets that many ticks pass, running each task in the tick it falls due. */
	public void tick(long count) {
		for (long i = 0; i < count; i++) {
			ticks++;
			for (Runnable task : new ArrayList<>(tasks.keySet())) {
				if (tasks.get(task) <= ticks) {
					tasks.remove(task);
					task.run();
				}
			}
		}
	}

	/** The player tries to move; true when a listener cancelled it. */
	public boolean move(Player player) {
		PlayerMoveEvent event = new PlayerMoveEvent(player);
		pluginManager.callEvent(event);
		return event.isCancelled();
	}

	/** The player clicks a slot of the inventory open before it; true when a listener cancelled it. */
	public boolean click(Player player, int slot) {
		Inventory inventory = player.getOpenInventory();
		if (inventory == null) {
			throw new IllegalStateException(player.getName() + " has no inventory open");
		}
		InventoryClickEvent event = new InventoryClickEvent(inventory, player, inventory.getItem(slot));
		pluginManager.callEvent(event);
		return event.isCancelled();
	}

	/** Runs one console line; false for stop. */
	public boolean handle(String line) {
		String[] words = line.trim().split("\\s+");
		if (words[0].startsWith("/")) {
			dispatchCommand(console, line.trim().substring(1));
		} else if (words[0].endsWith(":")) {
			online(words[0].substring(0, words[0].length() - 1)).chat(line.substring(line.indexOf(':') + 1).trim());
		} else {
			switch (words[0]) {
			case "join":
				players.put(words[1].toLowerCase(), new Player(words[1]));
				System.out.println(words[1] + " is online");
				break;
			case "quit":
				players.remove(words[1].toLowerCase());
				System.out.println(words[1] + " left");
				break;
			case "op":
				online(words[1]).setOp(true);
				System.out.println(words[1] + " is an operator");
				break;
			case "perm":
				online(words[1]).addPermission(words[2]);
				System.out.println(words[1] + " holds " + words[2]);
				break;
			case "move":
				System.out.println(words[1] + (move(online(words[1])) ? "'s move was cancelled" : " moved"));
				break;
			case "click":
				boolean cancelled = click(online(words[1]), Integer.parseInt(words[2]));
				System.out.println(words[1] + "'s click was " + (cancelled ? "cancelled" : "let through"));
				break;
			case "tick":
				tick(Long.parseLong(words[1]));
				break;
			case "stop":
				return false;
			case "":
				break;
			default:
				System.out.println("Console lines: join NAME, quit NAME, op NAME, perm NAME NODE, NAME: TEXT, /COMMAND ARGS,"
						+ " move NAME, click NAME SLOT, tick N, stop");
			}
		}
		return true;
	}

	private Player online(String name) {
		Player player = getPlayer(name);
		if (player == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return player;
	}

	public void stop() {
		plugin.onDisable();
	}

	/** Reads console lines until stop or the end of input, then disables the plug-in. */
	public static void main(String[] args) throws Exception {
		if (args.length != 1) {
			System.out.println("Usage: java -jar bukkit-standin-1.0.jar PLUGIN_JAR");
			return;
		}
		Server server = new Server(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		boolean running = true;
		for (String line; running && (line = in.readLine()) != null;) {
			try {
				running = server.handle(line);
			} catch (RuntimeException e) {
				System.out.println("Error: " + e);
			}
		}
		server.stop();
	}
}
