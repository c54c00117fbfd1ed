package com.LORVEREL.FakeAlerts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import com.LORVEREL.standin.Server;

/** Runs the plug-in in the stand-in server, loaded from plugin.yml over the built classes. */
class MainTest {
	/**
	 * This is the coloured tag the plug-in puts before replies to the command sender. It is
	 * compared colour code by colour code.
	 */
	static final String PREFIX = ChatColor.GOLD + "[" + ChatColor.DARK_GREEN + "FakeAlerts" + ChatColor.GOLD + "] ";

	Server server;
	Player alice;
	Player bob;

	@BeforeEach
	void start() throws Exception {
		// Constructing the server enables the plug-in and makes this instance the one Bukkit's
		// static calls use.
		server = new Server(new File("target/classes"));
		server.handle("join Alice");
		server.handle("join Bob");
		server.handle("op Alice");
		// Player lookup ignores case, so "alice" finds the player who joined as Alice.
		alice = Bukkit.getPlayer("alice");
		bob = Bukkit.getPlayer("Bob");
	}

	/**
	 * Returns the newest message sent to the player, or null when none has arrived yet.
	 */
	static String last(Player player) {
		List<String> messages = player.getMessages();
		return messages.isEmpty() ? null : messages.get(messages.size() - 1);
	}

	@Test
	void loadEnablesRegistersListenerAndDisables() throws Exception {
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The server and the players print everything to standard output, so capturing it shows
		// the whole run in order.
		System.setOut(new PrintStream(out, true));
		try {
			server = new Server(new File("target/classes"));
			server.handle("join Carol");
			// Putting Carol straight into the static isfakemove set freezes her without running
			// /fakemove. The finally block empties the set so the entry cannot reach other tests.
			Main.isfakemove.add(Bukkit.getPlayer("Carol"));
			server.handle("move Carol");
			server.stop();
		} finally {
			System.setOut(console);
			Main.isfakemove.clear();
		}
		// A cancelled move in this output proves that onEnable registered the listener. The exact
		// list also proves that the plug-in prints nothing beyond its enable and disable lines.
		assertEquals(Arrays.asList("FakeAlerts Has Been Enabled", "Carol is online", "Carol's move was cancelled",
				"FakeAlerts Has Been Disabled"), Arrays.asList(out.toString().split("\n")));
	}

	@Test
	void fakealertsShowsInfoPanel() {
		server.handle("Bob: /fakealerts");
		assertEquals(9, bob.getMessages().size());
		assertEquals(ChatColor.AQUA + "Welcome To Fake Alerts Version 1.3", bob.getMessages().get(1));
	}

	@Test
	void fakeopOnlyTellsTheTarget() {
		assertTrue(server.dispatchCommand(alice, "fakeop Bob"));
		assertEquals(ChatColor.YELLOW + "You Are Now Op!", last(bob));
		// fakeop only sends the message and leaves the real operator flag unset.
		assertFalse(bob.isOp());
		assertEquals(PREFIX + ChatColor.AQUA + "Bob Is Now Thinking That He Is An Operator!", last(alice));
	}

	@Test
	void fakeblindBlindsAndConfuses() {
		server.handle("Alice: /fakeblind Bob");
		assertEquals("[BLINDNESS for 300 ticks, amplifier 1, CONFUSION for 300 ticks, amplifier 1]",
				bob.getActivePotionEffects().toString());
	}

	@Test
	void fakemoveFreezesForOneHundredTicks() {
		server.handle("Alice: /fakemove Bob");
		// Only Bob is frozen; Alice's move goes through.
		assertTrue(server.move(bob));
		assertFalse(server.move(alice));
		// The unfreeze task was scheduled at tick 0 with delay 100, so it falls due at tick 100.
		// After 99 ticks Bob is still frozen.
		server.handle("tick 99");
		assertTrue(server.move(bob));
		server.handle("tick 1");
		assertFalse(server.move(bob));
	}

	@ParameterizedTest
	@CsvSource({ "fakejoin, joined the game", "fakeleave, left the game" })
	void fakejoinAndFakeleaveBroadcast(String command, String text) {
		// Steve never joined, so these two commands do not need an online target.
		server.handle("Alice: /" + command + " Steve");
		// Alice receives the broadcast too, and it is her first message.
		assertEquals(ChatColor.YELLOW + "Steve " + text, alice.getMessages().get(0));
		assertEquals(ChatColor.YELLOW + "Steve " + text, last(bob));
	}

	@Test
	void fakekillKills() {
		server.handle("Alice: /fakekill Bob");
		assertEquals(0, bob.getHealth());
	}

	@Test
	void fakebanBroadcastsSenderAndTarget() {
		server.handle("Alice: /fakeban Steve");
		assertEquals(ChatColor.DARK_RED + "Alice" + ChatColor.YELLOW + " Banned " + ChatColor.DARK_RED + "Steve", last(bob));
	}

	@Test
	void fakejumpGivesJumpBoost() {
		server.handle("Alice: /fakejump Bob");
		assertEquals("[JUMP for 400 ticks, amplifier 50]", bob.getActivePotionEffects().toString());
	}

	@Test
	void fakeguiOpensMenu() {
		server.handle("Alice: /fakegui Bob");
		Inventory menu = alice.getOpenInventory();
		assertEquals("Bob: Menu.", menu.getName());
		assertEquals(45, menu.getSize());
		List<String> buttons = new ArrayList<>();
		for (int slot = 0; slot < 45; slot++) {
			// Each of the 45 slots must hold an item, or getType would throw on an empty slot.
			if (menu.getItem(slot).getType() != Material.STAINED_GLASS_PANE) {
				buttons.add(slot + " " + menu.getItem(slot).getItemMeta().getDisplayName());
			}
		}
		String gold = " " + ChatColor.GOLD;
		// With nine slots to a row, slots 10 to 16 sit in the second row and 28 to 34 in the
		// fourth, at every other column.
		assertEquals(Arrays.asList("10" + gold + "Fakekill", "12" + gold + "Fakeop", "14" + gold + "Fakeblind",
				"16" + gold + "Fakejoin", "28" + gold + "Fakeban", "30" + gold + "Fakejump", "32" + gold + "Fakemove",
				"34" + gold + "Fakeleave"), buttons);
	}

	@Test
	void menuClickRunsItsCommandAndCloses() {
		server.handle("Alice: /fakegui Bob");
		// Slot 10 holds Fakekill, so the click kills Bob, closes the menu and is itself cancelled.
		assertTrue(server.click(alice, 10));
		assertEquals(0, bob.getHealth());
		assertNull(alice.getOpenInventory());
	}

	@Test
	void consoleIsRefused() {
		List<String> sent = new ArrayList<>();
		// CommandSender has one method, so a list's add serves as a console that records replies.
		server.dispatchCommand(sent::add, "fakeop Bob");
		assertEquals(Arrays.asList(PREFIX + ChatColor.AQUA + "Only Player Can Use This Command"), sent);
		assertTrue(bob.getMessages().isEmpty());
	}

	@Test
	void permissionNodeOrOperatorNeeded() {
		// Bob is neither an operator nor a holder of the node, so he is refused and Alice keeps
		// her health.
		server.handle("Bob: /fakekill Alice");
		assertEquals(PREFIX + ChatColor.RED + "You Dont Have Permission To Use This Command", last(bob));
		assertEquals(20, alice.getHealth());
		server.handle("perm Bob fakealerts.fakekill");
		server.handle("Bob: /fakekill Alice");
		assertEquals(0, alice.getHealth());
	}

	@Test
	void missingArgumentOrOfflineTarget() {
		// With no name given, the sender gets the usage line. With a name that is not online, the
		// sender gets an error.
		server.handle("Alice: /fakeop");
		assertEquals(PREFIX + ChatColor.RED + "/fakeop <PlayerName>", last(alice));
		server.handle("Alice: /fakeop Steve");
		assertEquals(PREFIX + ChatColor.RED + "Player Is Not Online", last(alice));
	}

	@Test
	void glassClickIsCancelledAndRunsNothing() {
		server.handle("Alice: /fakegui Bob");
		Inventory menu = alice.getOpenInventory();
		// A glass pane is filler: the click is cancelled, but the menu stays open and no command
		// reaches Bob.
		assertTrue(server.click(alice, 0));
		assertSame(menu, alice.getOpenInventory());
		assertTrue(bob.getMessages().isEmpty());
		// The menu stays locked when its target leaves
		server.handle("quit Bob");
		assertTrue(server.click(alice, 10));
	}

	@Test
	void otherInventoryIsLeftAlone() {
		ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
		ItemMeta meta = sword.getItemMeta();
		meta.setDisplayName(ChatColor.GOLD + "Fakekill");
		sword.setItemMeta(meta);
		// Neither a plain title nor one starting with a player's name makes the listener treat the
		// chest as the menu, even with a matching gold button name.
		for (String title : new String[] { "Chest", "Bob: Chest" }) {
			Inventory chest = Bukkit.createInventory(null, 9, title);
			chest.setItem(0, sword);
			alice.openInventory(chest);
			assertFalse(server.click(alice, 0));
			assertSame(chest, alice.getOpenInventory());
		}
		assertEquals(20, bob.getHealth());
	}
}
