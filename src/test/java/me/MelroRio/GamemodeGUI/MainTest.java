/*
 * Drives the plug-in end to end through the stub server's main, feeding commands on standard input
 * and matching the text the stubs print. The run helper's permission arguments become the player's
 * permission list, so calls without them test refusals.
 */
package me.MelroRio.GamemodeGUI;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.bukkit.Server;
import org.junit.jupiter.api.Test;

class MainTest {

	/**
	 * Text of the stub Inventory.toString for the menu: title, size, then each filled slot's
	 * number, material and name.
	 */
	private static final String GUI = "player opens §a§k..§5§lGamemodeGui§a§k.. (45 slots), 10: GRASS §a§lSurvival, 12: BRICK §6§lCreative, 14: WOOL §5§lAdventure, 16: STAINED_GLASS §b§lSpectator, 22: SUGAR §3§lSpeed 2, 31: FEATHER §7§lFly On, 40: BARRIER §c§lFly Off\n";
	private static final String CLICKED = "player hears sound CLICK\n";
	private static final String CANCELLED = "InventoryClickEvent cancelled true\n";

	/**
	 * Output is captured as UTF-8 because of the § codes, and System.out is restored in finally
	 * even if main throws.
	 */
	private String run(String input, String... permissions) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(input.getBytes("UTF-8")));
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			Server.main(permissions);
		} finally {
			System.setOut(out);
		}
		return printed.toString("UTF-8");
	}

	@Test
	void enableRegistersTheListenerAndStopDisables() throws Exception {
		// 'stop' ends input before '/gm' is read, so only the enable, registration and disable
		// lines print.
		assertEquals("console: §l[§fGamemodeGUI§l] §aEnable!\nregistered listener me.MelroRio.GamemodeGUI.Main\nconsole: §l[§fGamemodeGUI§l] §cDesable!\n", run("stop\n/gm\n"));
	}

	@Test
	void helpShowsSevenLines() throws Exception {
		String printed = run("/gm\n");
		// Eight pieces means seven messages to the player, plus the text before the first.
		assertEquals(8, printed.split("\nplayer: ").length);
		assertTrue(printed.contains("\nplayer: §5/gmsp §0| §dSet gamemode: Spectator!\n"));
		assertTrue(run("console gm\n").contains("console: §cOnly players can use this command!\n"));
	}

	@Test
	void guiOpensOnlyWithPermission() throws Exception {
		assertTrue(run("/gmg\n", "gm.gui").contains(GUI));
		String refused = run("/gmg\n");
		assertTrue(refused.contains("player: §cYou do not have permission!\n"));
		assertFalse(refused.contains("opens"));
	}

	@Test
	void modeCommandsNeedTheirPermission() throws Exception {
		String input = "/gms\n/gmc\n/gma\n/gmsp\n";
		assertTrue(run(input, "gm.survival", "gm.creative", "gm.adventure", "gm.spectator").contains("player game mode SURVIVAL\nplayer: §aSet gamemode: §2Survival\nplayer game mode CREATIVE\nplayer: §aSet gamemode: §2Creative\nplayer game mode ADVENTURE\nplayer: §aSet gamemode: §2Adventure\nplayer game mode SPECTATOR\nplayer: §aSet gamemode: §2Spectator\n"));
		String refused = run(input);
		// Four refusals split the output into five pieces.
		assertEquals(5, refused.split("player: §cYou do not have permission!\n").length);
		assertFalse(refused.contains("game mode"));
	}

	@Test
	void guiItemsActAndEveryClickInTheGuiIsCancelled() throws Exception {
		// The first click hits the default 36-slot inventory before the menu opens, so it stays
		// uncancelled; without gm.creative, slot 12 only cancels; empty slot 11 and slot 50, past
		// the menu, are cancelled too.
		String printed = run("click 10\n/gmg\nclick 10\nclick 12\nclick 14\nclick 16\nclick 31\nclick 40\nclick 11\nclick 50\n", "gm.gui", "gm.survival", "gm.adventure", "gm.spectator");
		assertTrue(printed.contains("InventoryClickEvent cancelled false\n" + GUI
				+ CLICKED + "player game mode SURVIVAL\n" + CANCELLED + CANCELLED
				+ CLICKED + "player game mode ADVENTURE\n" + CANCELLED + CLICKED + "player game mode SPECTATOR\n" + CANCELLED
				+ CLICKED + "player allow flight true\n" + CANCELLED + CLICKED + "player allow flight false\n" + CANCELLED
				+ CANCELLED + CANCELLED + "console:"));
	}

	@Test
	void speedItemGivesSpeedFor999TicksAtAmplifier2() throws Exception {
		assertTrue(run("/gmg\nclick 22\n", "gm.gui").contains(GUI + CLICKED + "player gets effect SPEED for 999 ticks at amplifier 2\n" + CANCELLED));
	}

	@Test
	void dragsOverTheGuiAreCancelled() throws Exception {
		// A drag before the menu opens stays uncancelled; with the menu open it is cancelled.
		assertTrue(run("drag\n/gmg\ndrag\n", "gm.gui").contains("InventoryDragEvent cancelled false\n" + GUI + "InventoryDragEvent cancelled true\n"));
	}
}
