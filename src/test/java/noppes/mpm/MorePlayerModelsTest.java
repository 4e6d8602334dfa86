/*
 * Drives the plug-in end to end through the stub server: each test starts a fresh server, which
 * enables the plug-in from plugin.yml, and plays typed lines to it. Captured standard output gives
 * the printed sounds, replies and status lines. The player's data watcher gives the mode (slot
 * 16), the facing (17) and the mirrored item (30).
 */
package noppes.mpm;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.PrintStream;

import net.minecraft.server.DataWatcher;

import org.bukkit.Server;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Each test plays lines to the plug-in as the stand-in server loads it from plugin.yml. */
public class MorePlayerModelsTest {
	private final PrintStream stdout = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	@Before
	public void start() throws Exception {
		System.setOut(new PrintStream(out, true));
		// A fresh server per test, so no players, listeners or slot values carry over from one
		// test to the next.
		server = Server.start();
	}

	@After
	public void stop() {
		System.setOut(stdout);
	}

	private void play(String... lines) {
		for (String line : lines)
			server.play(line);
	}

	private DataWatcher watcher(String name) {
		return server.world.players.get(name).getHandle().getDataWatcher();
	}

	private int mode(String name) {
		// Slot 16 is registered as byte 0 when the player joins, so a player who never used a
		// command reads mode 0.
		return watcher(name).getByte(16);
	}

	@Test
	public void sitDanceAndHugToggleTheirModeAndClearItWhileSleepingSprintingOrRiding() {
		play("join Steve 0 64 0");
		String[] commands = {"sit", "dance", "hug"};
		int[] modes = {1, 3, 4};
		// With i = 0: /sit gives 1, /dance replaces it with 3, and /dance again clears it to 0.
		for (int i = 0; i < 3; i++) {
			play("Steve /" + commands[i]);
			assertEquals(modes[i], mode("Steve"));
			play("Steve /" + commands[(i + 1) % 3]);
			assertEquals(modes[(i + 1) % 3], mode("Steve"));
			play("Steve /" + commands[(i + 1) % 3]);
			assertEquals(0, mode("Steve"));
			for (String state : new String[] {"sleep", "sprint", "ride"}) {
				// The state is switched on between two runs of the command, then switched off
				// again by the next play.
				play("Steve /" + commands[i], "Steve " + state, "Steve /" + commands[i]);
				assertEquals(0, mode("Steve"));
				play("Steve " + state);
			}
		}
		// A leading slash sends the command from the console, whose messages print after "to
		// console: ".
		play("/sit");
		assertTrue(out.toString().contains("to console: /sit"));
	}

	@Test
	public void sleepTakesTheFacingToTheNearestQuarterTurn() {
		// The fifth join word is the yaw; 100 degrees lies nearest one quarter turn, so facing is
		// 1.
		play("join Steve 0 64 0 100", "Steve /sleep");
		assertEquals(2, mode("Steve"));
		assertEquals(1, watcher("Steve").getByte(17));
		play("Steve move 0 64 0 -10", "Steve /sleep");
		assertEquals(0, mode("Steve"));
		assertEquals(4, watcher("Steve").getByte(17));
	}

	@Test
	public void loveSendsSevenHeartsToTheSenderAndPlayersWithin64Blocks() throws Exception {
		// Alex is 64 blocks off on every axis, exactly at the limit, while Bob is 65 off on z.
		play("join Steve 10 64 10", "join Alex 74 0 -54", "join Bob 10 64 75", "Steve /love");
		assertEquals(7, server.world.players.get("Steve").received.size());
		assertEquals(7, server.world.players.get("Alex").received.size());
		assertEquals(0, server.world.players.get("Bob").received.size());
		for (byte[] bytes : server.world.players.get("Alex").received) {
			ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes));
			assertEquals("heart", in.readUTF());
			// Each heart lies near the sender, around 1.45 above its y, within the given spread;
			// the last three numbers stay near 0.
			assertEquals(10, in.readDouble(), 0.9);
			assertEquals(64 + 1.45, in.readDouble(), 0.95);
			assertEquals(10, in.readDouble(), 0.9);
			for (int i = 0; i < 3; i++)
				assertEquals(0, in.readDouble(), 0.2);
		}
	}

	@Test
	public void singPlaysAHarpNoteWhereThePlayerStands() {
		play("join Steve 1 64 2", "Steve /sing 12", "Steve /sing 0", "Steve /sing x");
		String[] lines = out.toString().split("\n");
		// Each play prints its status line after any sound, so the sounds fall on odd lines; note
		// 12 gives pitch 1.0.
		assertEquals("sound note.harp at 1.0 64.0 2.0 volume 3.0 pitch 1.0", lines[1]);
		assertEquals("sound note.harp at 1.0 64.0 2.0 volume 3.0 pitch 0.5", lines[3]);
		float pitch = Float.parseFloat(lines[5].substring(lines[5].lastIndexOf(' ') + 1));
		// Inverts pitch = 2^((note - 12) / 12): the pitch chosen for /sing x must map to a whole
		// note from 0 to 24.
		double note = 12 + 12 * Math.log(pitch) / Math.log(2);
		assertEquals(Math.round(note), note, 0.001);
		assertTrue(note > -0.001 && note < 24.001);
	}

	@Test
	public void movingEndsModesByTheirRules() {
		play("join Steve 0 64 0");
		for (String command : new String[] {"sit", "dance"}) {
			// Sneaking while moving keeps sit and dance; the same move without sneaking ends them.
			play("Steve /" + command, "Steve sneak", "Steve move 0.1 64 0");
			assertTrue(mode("Steve") != 0);
			play("Steve sneak", "Steve move 0.2 64 0");
			assertEquals(0, mode("Steve"));
		}
		play("Steve /sleep", "Steve sneak", "Steve move 0.3 64 0", "Steve sneak");
		assertEquals(0, mode("Steve"));
		play("Steve /hug", "Steve move 3 64 0");
		assertEquals(4, mode("Steve"));
		assertEquals(3, server.world.players.get("Steve").getLocation().getX(), 0);
		play("Steve sprint", "Steve move 6 64 0", "Steve sprint");
		assertEquals(0, mode("Steve"));
		play("Steve /hug", "Steve move 6 64.4 0");
		assertEquals(4, mode("Steve"));
		play("Steve /sit", "Steve move 6 64 0");
		assertEquals(1, mode("Steve"));
		play("Steve /dance", "Steve move 6 64.11 0");
		assertEquals(0, mode("Steve"));
		play("Steve /hug", "Steve ride", "Steve move 6 64.3 0");
		assertEquals(0, mode("Steve"));
	}

	@Test
	public void changingTheHeldItemMirrorsInventorySlot0IntoSlot30() {
		play("join Steve 0 64 0");
		// Slot 30 holds nothing right after the join, so the status line shows item=-.
		assertTrue(out.toString().endsWith("item=-\n"));
		play("Steve held 2");
		assertEquals("dirt", watcher("Steve").f(30).block.name);
		play("Steve give stone", "Steve held 3");
		assertEquals("stone", watcher("Steve").f(30).block.name);
		// Going back to slot 0 gives dirt again, though slot 0 still holds stone.
		play("Steve held 0");
		assertEquals("dirt", watcher("Steve").f(30).block.name);
	}
}
