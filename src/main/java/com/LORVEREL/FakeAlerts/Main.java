/*
 * Turns commands into prank effects on players, and into a chest-style menu that sends those same
 * commands. onCommand first requires a player sender, then matches the command label and checks
 * that command's permission or operator status. It then acts on the one player or name given.
 * /fakegui builds a 45-slot inventory titled with the target's name, and clickinventory reads that
 * title back, locks the menu and replays the clicked button as a chat command, so it passes
 * through onCommand again. The /fakemove command and the fakemove handler share the static
 * isfakemove list, which the command fills and a delayed task empties.
 */
package com.LORVEREL.FakeAlerts;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * One instance acts as both the plugin entry point and its own event listener, so the only shared
 * state is the static list below.
 */
public class Main extends JavaPlugin implements Listener {
	public void onEnable() {
		System.out.println("FakeAlerts Has Been Enabled");
		// Registers this instance for its own @EventHandler methods; without it, neither the move
		// lock nor the menu clicks would take effect.
		Bukkit.getPluginManager().registerEvents(this, this);
	}

	public void onDisable() {
		System.out.println("FakeAlerts Has Been Disabled");
	}

	/**
	 * Players currently frozen by /fakemove. Membership uses Player.equals; a player frozen twice
	 * is listed twice, and each delayed task removes one entry, so the lock lasts until the later
	 * task has run.
	 */
	public static ArrayList<Player> isfakemove = new ArrayList<>();
	String prefix = ChatColor.GOLD + "[" + ChatColor.DARK_GREEN + "FakeAlerts" + ChatColor.GOLD + "] ";
	/**
	 * Same text as prefix, followed by the red permission-denied message that every guarded
	 * command sends.
	 */
	String error = ChatColor.GOLD + "[" + ChatColor.DARK_GREEN + "FakeAlerts" + ChatColor.GOLD + "] " + ChatColor.RED
			+ "You Dont Have Permission To Use This Command";

	@EventHandler
	public void fakemove(PlayerMoveEvent e) {
		// The check runs on every move event, so the player stays in place for as long as at least
		// one entry for them remains in the list.
		if (isfakemove.contains(e.getPlayer())) {
			e.setCancelled(true);
		}
	}

	/**
	 * Runs for clicks in any inventory, so it first decides whether the inventory is a menu built
	 * by /fakegui, whose title has the form "<name>: Menu.". For example, the title "Steve: Menu."
	 * splits to "Steve", which is then looked up as an online player.
	 */
	@EventHandler
	public void clickinventory(InventoryClickEvent e) {
		// The menu title starts with the name of the targeted player
		Player t = Bukkit.getPlayer(e.getInventory().getName().split(":")[0]);
		// The text before the first colon is not the name of an online player: a menu whose target
		// has left stays locked, and any other inventory is not our menu.
		if (t == null) {
			if (e.getInventory().getName().endsWith(": Menu.")) {
				e.setCancelled(true);
			}
			return;
		}
		// Cancelling the click stops the viewer from taking or moving the buttons and glass panes;
		// the title comparison ignores case.
		if (e.getInventory().getName().equalsIgnoreCase(t.getName() + ": Menu.")) {
			e.setCancelled(true);
		}
		if (e.getInventory().getName().equalsIgnoreCase(t.getName() + ": Menu.")) {
			// The clicker becomes the sender of whichever command is replayed below.
			Player p = (Player) e.getWhoClicked();
			// Empty slots and items without a custom display name, which include the glass panes,
			// end handling here after the click has already been cancelled.
			if (e.getCurrentItem() == null || !e.getCurrentItem().hasItemMeta()
					|| !e.getCurrentItem().getItemMeta().hasDisplayName()) {
				return;
			}
			// Buttons are recognised only by their gold display name, which must match the name
			// set in the /fakegui branch; if either side is renamed, that button no longer matches
			// anything.
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Fakekill")) {
				// Chatting a line that starts with a slash runs it as a command from p, so the
				// permission checks in onCommand apply again. The target is the name taken from
				// the menu title.
				p.chat("/fakekill " + t.getName());
				// Each matched button closes the menu, so one click sends one command.
				p.closeInventory();
			}
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Fakeop")) {
				p.chat("/fakeop " + t.getName());
				p.closeInventory();
			}
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Fakeblind")) {
				p.chat("/fakeblind " + t.getName());
				p.closeInventory();
			}
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Fakejoin")) {
				p.chat("/fakejoin " + t.getName());
				p.closeInventory();
			}
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Fakeban")) {
				p.chat("/fakeban " + t.getName());
				p.closeInventory();
			}
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Fakejump")) {
				p.chat("/fakejump " + t.getName());
				p.closeInventory();
			}
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Fakemove")) {
				p.chat("/fakemove " + t.getName());
				p.closeInventory();
			}
			if (e.getCurrentItem().getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GOLD + "Fakeleave")) {
				p.chat("/fakeleave " + t.getName());
				p.closeInventory();
			}
		}
	}

	/**
	 * Commands are told apart by the label typed, compared without case, in a chain of separate if
	 * blocks; the labels all differ, so at most one block runs. Every path returns true, so the
	 * server never shows its own usage text. Each guarded command takes exactly one argument: none
	 * prints the usage line, and two or more does nothing.
	 */
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Console and command-block senders stop here, which is what lets each later block cast
		// sender to Player.
		if (!(sender instanceof Player)) {
			sender.sendMessage(this.prefix + ChatColor.AQUA + "Only Player Can Use This Command");
			return true;
		}

		// /fakeop only sends the target a message and does not change operator status.
		if (label.equalsIgnoreCase("fakeop")) {
			Player p = (Player) sender;
			// Access needs either the command's own fakealerts permission node or operator status;
			// the same check guards every command except /fakealerts.
			if ((!p.hasPermission("fakealerts.fakeop")) && (!p.isOp())) {
				p.sendMessage(this.error);
			} else {
				if (args.length == 0)
					p.sendMessage(this.prefix + ChatColor.RED + "/fakeop <PlayerName>");
				if (args.length == 1) {
					Player t = Bukkit.getPlayer(args[0]);
					if (t != null) {
						t.sendMessage(ChatColor.YELLOW + "You Are Now Op!");
						p.sendMessage(this.prefix + ChatColor.AQUA + t.getName()
								+ " Is Now Thinking That He Is An Operator!");
					} else {
						p.sendMessage(this.prefix + ChatColor.RED + "Player Is Not Online");
					}
				}
			}
		}
		// /fakealerts prints an information banner to any player, with no permission check, and
		// ignores arguments.
		if (label.equalsIgnoreCase("fakealerts")) {
			Player p = (Player) sender;
			p.sendMessage(ChatColor.RED + "=====================================");
			p.sendMessage(ChatColor.AQUA + "Welcome To Fake Alerts Version 1.3");
			p.sendMessage(ChatColor.AQUA + "To Use The Commands Of The Plugin");
			p.sendMessage(ChatColor.AQUA + "Use The Command /help FakeAlerts");
			p.sendMessage(ChatColor.AQUA + "This Plugin Coded By ExampleAuthor");
			p.sendMessage(ChatColor.AQUA + "Credits: ");
			p.sendMessage(ChatColor.AQUA + "IdeaContributor - ideas for the commands");
			p.sendMessage(ChatColor.AQUA + "CodeHelper - help with coding");
			p.sendMessage(ChatColor.RED + "=====================================");
		}
		if (label.equalsIgnoreCase("fakeblind")) {
			Player p = (Player) sender;
			if ((!p.hasPermission("fakealerts.fakeblind")) && (!p.isOp())) {
				p.sendMessage(this.error);
			} else {
				if (args.length == 0)
					p.sendMessage(this.prefix + ChatColor.RED + "/fakeblind <PlayerName>");
				if (args.length == 1) {
					Player t = Bukkit.getPlayer(args[0]);
					if (t != null) {
						// Durations are in ticks: 300 ticks is 15 seconds at the normal 20 ticks
						// per second, and amplifier 1 is effect level II.
						t.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 300, 1));
						t.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 300, 1));
						t.sendMessage(ChatColor.RED + "You Have Been Blinded");
						p.sendMessage(this.prefix + ChatColor.AQUA + t.getName() + " Has Been Blinded");
					} else {
						p.sendMessage(this.prefix + ChatColor.RED + "Player Is Not Online");
					}
				}
			}
		}
		if (label.equalsIgnoreCase("fakemove")) {
			Player p = (Player) sender;
			if ((!p.hasPermission("fakealerts.fakemove")) && (!p.isOp())) {
				p.sendMessage(this.error);
			} else {
				if (args.length == 0)
					p.sendMessage(this.prefix + ChatColor.RED + "/fakemove <PlayerName>");
				if (args.length == 1) {
					Player t = Bukkit.getPlayer(args[0]);
					if (t != null) {
						// The player is added before the timer is scheduled, so the freeze begins
						// at once.
						isfakemove.add(t);
						t.sendMessage(ChatColor.RED + "You Cant Move Now For 5 Seconds");
						p.sendMessage(this.prefix + ChatColor.AQUA + t.getName() + " Cant Move Now");
						// Runs 100 ticks later, about 5 seconds at 20 ticks per second, which
						// matches the message. t is effectively final, so the anonymous task can
						// capture it and remove that same player.
						new BukkitRunnable() {
							public void run() {
								Main.isfakemove.remove(t);
							}
						}.runTaskLater(Main.this, 100L);
					} else {
						p.sendMessage(this.prefix + ChatColor.RED + "Player Is Not Online");
					}
				}
			}
		}
		if (label.equalsIgnoreCase("fakejoin")) {
			Player p = (Player) sender;
			if ((!p.hasPermission("fakealerts.fakejoin")) && (!p.isOp())) {
				p.sendMessage(this.error);
			} else {
				if (args.length == 0)
					p.sendMessage(this.prefix + ChatColor.RED + "/fakejoin <PlayerName>");
				if (args.length == 1) {
					// /fakejoin broadcasts whatever name was typed, without checking that such a
					// player exists or is online; /fakeleave below does the same.
					String s = args[0];
					Bukkit.broadcastMessage(ChatColor.YELLOW + s + " joined the game");
					p.sendMessage(this.prefix + ChatColor.AQUA + "Created A Fake Join Of The Name " + s);
				}
			}
		}
		if (label.equalsIgnoreCase("fakeleave")) {
			Player p = (Player) sender;
			if ((!p.hasPermission("fakealerts.fakeleave")) && (!p.isOp())) {
				p.sendMessage(this.error);
			} else {
				if (args.length == 0)
					p.sendMessage(this.prefix + ChatColor.RED + "/fakeleave <PlayerName>");
				if (args.length == 1) {
					String s = args[0];
					Bukkit.broadcastMessage(ChatColor.YELLOW + s + " left the game");
					p.sendMessage(this.prefix + ChatColor.AQUA + "Created A Fake Leave Of The Name " + s);
				}
			}
		}
		if (label.equalsIgnoreCase("fakekill")) {
			Player p = (Player) sender;
			if ((!p.hasPermission("fakealerts.fakekill")) && (!p.isOp())) {
				p.sendMessage(this.error);
			} else {
				if (args.length == 0)
					p.sendMessage(this.prefix + ChatColor.RED + "/fakekill <PlayerName>");
				if (args.length == 1) {
					Player t = Bukkit.getPlayer(args[0]);
					if (t != null) {
						// Unlike the broadcast-only commands, this sets the online target's health
						// to zero.
						t.setHealth(0.0D);
						t.sendMessage(ChatColor.RED + "You Have Been Killed");
						p.sendMessage(this.prefix + ChatColor.AQUA + "Killed " + t.getName());
					} else {
						p.sendMessage(this.prefix + ChatColor.RED + "Player Is Not Online");
					}
				}
			}
		}
		if (label.equalsIgnoreCase("fakeban")) {
			Player p = (Player) sender;
			if ((!p.hasPermission("fakealerts.fakeban")) && (!p.isOp())) {
				p.sendMessage(this.error);
			} else {
				if (args.length == 0)
					p.sendMessage(this.prefix + ChatColor.RED + "/fakeban <PlayerName>");
				if (args.length == 1) {
					String s = args[0];
					// The broadcast names the sender as having banned s; no ban is applied, and s
					// need not be online.
					Bukkit.broadcastMessage(ChatColor.DARK_RED + p.getName() + ChatColor.YELLOW + " Banned "
							+ ChatColor.DARK_RED + s);
					p.sendMessage(this.prefix + ChatColor.AQUA + "Created A Fake Ban Of The Player " + s);
				}
			}
		}
		if (label.equalsIgnoreCase("fakejump")) {
			Player p = (Player) sender;
			if ((!p.hasPermission("fakealerts.fakejump")) && (!p.isOp())) {
				p.sendMessage(this.error);
			} else {
				if (args.length == 0)
					p.sendMessage(this.prefix + ChatColor.RED + "/fakejump <PlayerName>");
				if (args.length == 1) {
					Player t = Bukkit.getPlayer(args[0]);
					if (t != null) {
						// 400 ticks is 20 seconds, and amplifier 50 gives jump boost level 51.
						t.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 400, 50));
						t.sendMessage(ChatColor.AQUA + "Added To You High Jump Boost Level");
						p.sendMessage(
								this.prefix + t.getName() + " Is Now Can Touch The Sky With His Jump Boost");
					} else {
						p.sendMessage(this.prefix + ChatColor.RED + "Player Is Not Online");
					}
				}
			}
		}
		if (label.equalsIgnoreCase("fakegui")) {
			Player p = (Player) sender;
			if ((!p.hasPermission("fakealerts.fakegui")) && (!p.isOp())) {
				p.sendMessage(this.error);
			} else {
				if (args.length == 0)
					p.sendMessage(this.prefix + ChatColor.RED + "/FakeGUI <PlayerName>");
				if (args.length == 1) {
					Player t = Bukkit.getPlayer(args[0]);
					if (t != null) {
						// clickinventory finds the target by splitting this title at the first
						// colon and then compares the whole title against "<name>: Menu.", so the
						// two must stay in step. 45 slots make five rows of nine.
						Inventory fakealerts = Bukkit.createInventory(null, 45, t.getName() + ": Menu.");
						ItemStack diamondsword = new ItemStack(Material.DIAMOND_SWORD);
						ItemMeta diamondswordm = diamondsword.getItemMeta();
						diamondswordm.setDisplayName(ChatColor.GOLD + "Fakekill");
						diamondsword.setItemMeta(diamondswordm);
						ItemStack snowblock = new ItemStack(Material.SNOW_BLOCK);
						ItemMeta snowblockm = snowblock.getItemMeta();
						snowblockm.setDisplayName(ChatColor.GOLD + "Fakeop");
						snowblock.setItemMeta(snowblockm);
						ItemStack endereye = new ItemStack(Material.EYE_OF_ENDER);
						ItemMeta endereyem = endereye.getItemMeta();
						endereyem.setDisplayName(ChatColor.GOLD + "Fakeblind");
						endereye.setItemMeta(endereyem);
						ItemStack goldblock = new ItemStack(Material.GOLD_BLOCK);
						ItemMeta goldblockm = goldblock.getItemMeta();
						goldblockm.setDisplayName(ChatColor.GOLD + "Fakejoin");
						goldblock.setItemMeta(goldblockm);
						ItemStack bedrock = new ItemStack(Material.BEDROCK);
						ItemMeta bedrockm = bedrock.getItemMeta();
						bedrockm.setDisplayName(ChatColor.GOLD + "Fakeban");
						bedrock.setItemMeta(bedrockm);
						ItemStack slimeblock = new ItemStack(Material.SLIME_BLOCK);
						ItemMeta slimeblockm = slimeblock.getItemMeta();
						slimeblockm.setDisplayName(ChatColor.GOLD + "Fakejump");
						slimeblock.setItemMeta(slimeblockm);
						ItemStack feather = new ItemStack(Material.FEATHER);
						ItemMeta featherm = feather.getItemMeta();
						featherm.setDisplayName(ChatColor.GOLD + "Fakemove");
						feather.setItemMeta(featherm);
						ItemStack coalblock = new ItemStack(Material.COAL_BLOCK);
						ItemMeta coalblockm = coalblock.getItemMeta();
						coalblockm.setDisplayName(ChatColor.GOLD + "Fakeleave");
						coalblock.setItemMeta(coalblockm);
						// This one glass-pane stack fills every slot that has no button; the
						// damage value 14 selects which pane variant it is.
						ItemStack glass = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 14);
						fakealerts.setItem(0, glass);
						fakealerts.setItem(1, glass);
						fakealerts.setItem(2, glass);
						fakealerts.setItem(3, glass);
						fakealerts.setItem(4, glass);
						fakealerts.setItem(5, glass);
						fakealerts.setItem(6, glass);
						fakealerts.setItem(7, glass);
						fakealerts.setItem(8, glass);
						fakealerts.setItem(9, glass);
						// Buttons sit in every other column of rows two and four. Slot 10 is 9 +
						// 1, the second column of row two, so 10, 12, 14 and 16 are columns 2, 4,
						// 6 and 8. Slots 28 to 34 repeat that pattern on row four.
						fakealerts.setItem(10, diamondsword);
						fakealerts.setItem(11, glass);
						fakealerts.setItem(12, snowblock);
						fakealerts.setItem(13, glass);
						fakealerts.setItem(14, endereye);
						fakealerts.setItem(15, glass);
						fakealerts.setItem(16, goldblock);
						fakealerts.setItem(17, glass);
						fakealerts.setItem(18, glass);
						fakealerts.setItem(19, glass);
						fakealerts.setItem(20, glass);
						fakealerts.setItem(21, glass);
						fakealerts.setItem(22, glass);
						fakealerts.setItem(23, glass);
						fakealerts.setItem(24, glass);
						fakealerts.setItem(25, glass);
						fakealerts.setItem(26, glass);
						fakealerts.setItem(27, glass);
						fakealerts.setItem(28, bedrock);
						fakealerts.setItem(29, glass);
						fakealerts.setItem(30, slimeblock);
						fakealerts.setItem(31, glass);
						fakealerts.setItem(32, feather);
						fakealerts.setItem(33, glass);
						fakealerts.setItem(34, coalblock);
						fakealerts.setItem(35, glass);
						fakealerts.setItem(36, glass);
						fakealerts.setItem(37, glass);
						fakealerts.setItem(38, glass);
						fakealerts.setItem(39, glass);
						fakealerts.setItem(40, glass);
						fakealerts.setItem(41, glass);
						fakealerts.setItem(42, glass);
						fakealerts.setItem(43, glass);
						fakealerts.setItem(44, glass);

						// After this, clicks in the menu are handled by clickinventory, which
						// recovers the target from the title set above.
						p.openInventory(fakealerts);
					} else {
						p.sendMessage(this.prefix + ChatColor.RED + "Player Is Not Online");
					}
				}
			}
		}
		return true;
	}
}
