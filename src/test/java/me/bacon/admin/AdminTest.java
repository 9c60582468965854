/*
 * Drives the plugin through console lines on the stub server and checks the text they produce.
 * Each test begins with the config file deleted and a restarted server, so config, players and the
 * tick clock start fresh. The play calls within one test share them.
 */
package me.bacon.admin;

import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.junit.Before;
import org.junit.Test;

/** Plays each job on the stand-in server's console, as the README's start does. */
public class AdminTest {
	Path config = Path.of("plugins/Admin/config.yml");

	@Before
	public void start() throws Exception {
		Files.deleteIfExists(config);
		Bukkit.start();
	}

	/** Plays the lines; the output must hold each text, and none that starts with "!". */
	void play(String lines, String... texts){
		String out = "";
		for(String line : lines.split("\n")){
			out += Bukkit.play(line);
		}
		for(String s : texts){
			// The != turns contains into its negation for texts starting with "!", and a failure
			// shows the whole output.
			assertTrue(s + " in:\n" + out, out.contains(s.replaceFirst("^!", "")) != s.startsWith("!"));
		}
	}

	@Test
	public void enableWritesConfigAndReadsEditsAtNextStart() throws Exception {
		assertTrue(Files.exists(config));
		Files.writeString(config, "canPickupItems: false\ncanDropItems: false\n");
		// Restart so the edited file is read; pickup and drop are then cancelled in admin mode.
		Bukkit.start();
		play("e1 join op\ne1 /admin\ne1 pickup\ne1 drop", "now in admin", "Pickup", "Drop");
	}

	@Test
	public void adminToggles(){
		play("a1 join op\na2 join\na2 hit a1\nwait 200\na1 /admin\na1 state", "a1 < \u00a78[\u00a7cAdmin\u00a78]\u00a7c You are now in admin mode!",
				"20.0 flight true SURVIVAL effects [INVISIBILITY]");
		play("a1 /admin\na1 state", "no longer in admin", "flight false SURVIVAL effects []");
		play("a2 /admin\na2 perm admin.admin\na2 /admin", "You do not have permission", "now in admin");
	}

	@Test
	public void hitsCancelledInAdminModeElseTagFromFirstHit(){
		play("h1 join op\nh2 join op\nh1 /admin\nh2 hit h1\nh1 state", "EntityDamageByEntityEvent cancelled", "hit by: \u00a7eh2", "health 20");
		// Health 16 is 20 less 2 per hit; /admin is refused 199 ticks after the first hit and
		// accepted at 200.
		play("h1 hit h2\nwait 100\nh1 hit h2\nwait 99\nh2 /admin\nh2 state", "while in combat", "health 16");
		play("wait 1\nh2 /admin", "now in admin");
	}

	@Test
	public void atpTeleportsAndAdminOffReturns(){
		// t1 spawned at x=0 and t2 at x=10, which the positions show.
		play("t1 join op\nt2 join\nt1 /admin\nt1 /atp t2\nt1 state", "teleported to: \u00a7et2", "t1 at Location[x=10");
		play("t1 /admin\nt1 state", "to where you were", "t1 at Location[x=0");
	}

	@Test
	public void atpRefusals(){
		play("u1 join\nu1 /atp u1", "you do not have permission");
		play("u2 join op\nu2 /atp u1", "not in admin mode");
		play("u2 /admin\nu2 /atp\nu2 /atp nobody", "Invalid args!", "not online");
	}

	@Test
	public void quitInAdminModeEndsItOnRejoin(){
		// Admin mode ends at rejoin, but the notice comes 5 ticks later, after wait 4 plus one.
		play("q1 join op\nq1 /admin\nq1 quit\nq1 join\nq1 break\nq1 state\nwait 4", "flight false SURVIVAL effects []", "!cancelled", "!logged out");
		play("wait 1", "You logged out in admin mode!");
	}

	@Test
	public void blocksAndItemsCancelledInAdminModeOnly(){
		play("k1 join op\nk1 break\nk1 place\nk1 pickup\nk1 drop", "!cancelled");
		play("k1 /admin\nk1 break\nk1 place\nk1 pickup\nk1 drop", "Break", "Place", "!Pickup", "!Drop");
	}

	@Test
	public void blockedCommandLinesInAdminModeOnly(){
		play("c1 join op\nc1 /gamemode 1", "!cancelled");
		play("c1 /admin\nc1 /GameMode 1 x", "PlayerCommandPreprocessEvent cancelled", "You may not use this command");
		// Still in admin mode; "/gamemode 10" passes though "/GameMode 1 x" was blocked.
		play("c1 /gamemode 10", "!cancelled");
	}
}
