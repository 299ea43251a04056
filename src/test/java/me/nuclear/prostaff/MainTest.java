package me.nuclear.prostaff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Each test starts the stand-in server in a new folder, plays console lines and reads what it printed, colours left out. */
public class MainTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	String run(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try{
			Server server = new Server(folder.getRoot());
			for(String line : lines){
				server.line(line);
			}
			server.stop();
		}finally{
			System.setOut(console);
		}
		return out.toString("UTF-8").replaceAll("\u00a7.", "");
	}
	/**
	 * Passing the part as the assertion text makes a failure name the first piece that is missing.
	 */
	static void has(String out, String... parts){
		for(String part : parts){
			assertTrue(part, out.contains(part));
		}
	}

	@Test
	public void startWritesConfigAndStopLogs() throws Exception {
		List<String> log = new ArrayList<>();
		// List.add returns true, so the filter both keeps each record's message and still lets the
		// record be logged; logging goes to System.err, which run does not capture.
		Logger.getLogger("ProStaff").setFilter(r -> log.add(r.getMessage()));
		// Alex is the only player online, so his own join broadcast is all that is printed;
		// assertEquals also proves that starting and stopping print nothing else.
		assertEquals("[Alex] [+] Alex\n", run("join Alex"));
		assertEquals("[ProStaff Version 1.0 Has Been Enabled!, ProStaff Version 1.0 Has Been Disabled!]", log.toString());
		has(new String(Files.readAllBytes(new File(folder.getRoot(), "plugins/ProStaff/config.yml").toPath()), "UTF-8"),
			"prefix:", "freezemessage:", "unfreezemessage:", "sbTitle:", "appealwebsite:");
	}

	@Test
	public void changedConfigIsUsedAtTheNextStart() throws Exception {
		File config = new File(folder.getRoot(), "plugins/ProStaff/config.yml");
		config.getParentFile().mkdirs();
		// The file exists before the server starts, so getConfig reads it; keys left out, such as
		// unfreezemessage, still fall back to the bundled defaults.
		Files.write(config.toPath(), "prefix: '&9Staff> '\nfreezemessage: '&bStay'\nsbTitle: '&eBoard'\n".getBytes("UTF-8"));
		// "&9" becomes a section-sign code and run strips it, so the configured prefix shows as
		// "Staff> ".
		has(run("join Steve prostaff.freeze", "join Alex", "Steve /freeze Alex", "look Alex"), "[Alex] Staff> Stay\n", "sidebar: Board\n");
	}

	@Test
	public void joinAndQuitAreBroadcastAndJoinGivesSidebar() throws Exception {
		has(run("join Steve", "join Alex", "look Alex", "quit Alex"), "[Steve] [+] Alex\n", "[Steve] [-] Alex\n",
			"sidebar: ProStaff\n  | \n  | Name: \n  | Alex\n  |  \n  | Health: \n  | 20.0 : 20.0\n");
	}

	@Test
	public void sbOnShowsTheJoinSidebarAgainAndOffTakesItAway() throws Exception {
		// The expected "sidebar: none" means the scoreboard was set to null, because that is the
		// only case in which look prints none.
		has(run("join Steve prostaff.staff", "Steve /staff", "Steve /sb", "Steve /sb on", "look Steve", "Steve /sb off", "look Steve"), "sidebar: ProStaff\n  | \n  | Name: ", "sidebar: none\n", "Please Add On or Off!\n");
	}

	@Test
	public void reportReachesReceiversAndAsksForPlayerAndReason() throws Exception {
		// Only Steve holds the receive permission. The reports cover no arguments, a player alone,
		// an offline player, and a full report whose reason words are joined with a trailing
		// space.
		String out = run("join Steve prostaff.report.receive", "join Mia", "join Alex", "Alex /report", "Alex /report Mia", "Alex /report Bob hack", "Alex /report Mia fly hack");
		has(out, "[Alex] [ProStaff] Please Add a Player\n", "[Alex] [ProStaff] Please Add a Reason!\n", "[Alex] [ProStaff] Bob Is Not Online!\n",
			"[Steve] [ProStaff] Alex Has Reported Mia For fly hack \n", "[Alex] You have reported Mia!\n");
		assertFalse(out.contains("[Mia] [ProStaff] Alex Has"));
	}

	@Test
	public void lockdownKicksKeepsOutAndLetsHoldersIn() throws Exception {
		// The console is refused. Steve's lockdown then kicks everyone online, Steve included, so
		// both rejoin: Steve passes as a holder and Alex's attempt is reported. The bare /lockdown
		// turns it off, so Mia joins.
		String out = run("console /lockdown raid", "join Steve prostaff.lockdown", "join Alex", "Steve /lockdown raid", "join Steve prostaff.lockdown", "join Alex", "Steve /lockdown", "join Mia");
		has(out, "[console] [ProStaff] Only Players Can Use This Command!\n[Steve] [+] Steve", "[Steve] [ProStaff] Lockdown Enabled!\n", "Alex is kicked: [ProStaff] Lockdown Is Enabled! Please Join Later!\nReason: raid \n", "Steve is kicked: ",
			"[Steve] [ProStaff] Steve Has Bypassed Lockdown\n", "[Steve] [ProStaff] Alex Has Tried To Join The Server!\n", "[Steve] [ProStaff] Lockdown Disabled!\n");
		assertFalse(out.contains("Mia is kicked"));
	}

	@Test
	public void frozenPlayerStaysAndIsProtected() throws Exception {
		// The same command freezes and later unfreezes. The moves are not cancelled, yet Alex
		// stays at 0.0 64.0 0.0, so a listener sets the destination back. The second move, made
		// after a rejoin, shows that the freeze outlasts quitting.
		has(run("join Steve prostaff.freeze", "join Alex", "Steve /freeze", "Steve /freeze Bob", "Steve /freeze Alex", "move Alex 5 64 5", "break Alex DIAMOND_ORE", "place Alex COMPASS", "damage Alex 4", "quit Alex", "join Alex", "move Alex 7 64 7", "Steve /freeze Alex"),
			"[Steve] [ProStaff] Please Specify a Player!\n", "[Alex] [ProStaff] You Are No Longer Frozen!\n[Steve] [ProStaff] Alex Is No Longer Frozen!\n",
			"[Steve] [ProStaff] Bob Is Not Online!\n", "[Steve] [ProStaff] Alex Is Now Frozen!\n",
			"[Alex] [ProStaff] You Have Been Frozen! Do Not Log Out!\nmove Alex 5 64 5: happened, Alex is at 0.0 64.0 0.0\n",
			"move Alex 7 64 7: happened, Alex is at 0.0 64.0 0.0\n", "break Alex DIAMOND_ORE: cancelled\n", "place Alex COMPASS: cancelled\n", "damage Alex 4: cancelled\n");
	}

	@Test
	public void staffChatGoesToHoldersAloneAndEachStaffSidebarShowsItsOwnModes() throws Exception {
		// Staff mode vanishes both players, so Mod's /vanish turns vanish off. Steve's first
		// toggle sends his chat to holders only, never as a public "<Steve>" line, and his second
		// toggle returns his board to Global Chat.
		String out = run("join Steve prostaff.staffchat prostaff.staff", "join Mod prostaff.staffchat prostaff.staff prostaff.vanish", "join Alex", "Steve /staff", "Mod /staff",
			"Steve /staffchat", "chat Steve raid", "look Steve", "Mod /vanish", "look Mod", "Steve /staffchat", "look Steve");
		has(out, "[Steve] [ProStaff] Steve: raid\n", "[Mod] [ProStaff] Steve: raid\n", "Vanished: \n  | \n  |  » Enabled\n  | \n  | ChatMode: \n  | \n  |  » Staff Chat\n",
			"Vanished: \n  | \n  |  » Disabled\n  | \n  | ChatMode: \n  | \n  |  » Global Chat\n", "Vanished: \n  | \n  |  » Enabled\n  | \n  | ChatMode: \n  | \n  |  » Global Chat\n");
		assertFalse(out.contains("[Alex] [ProStaff] Steve") || out.contains("<Steve>"));
	}

	@Test
	public void vanishHidesAndBlocksActs() throws Exception {
		// Bob joins after the vanish and is still among the viewers who hide Steve, so the vanish
		// also covers later joiners; Steve is in the list as well because hidePlayer is called on
		// him too.
		has(run("join Steve prostaff.vanish", "join Alex", "Steve /vanish", "join Bob", "pickup Steve COMPASS", "break Steve DIAMOND_ORE", "place Steve COMPASS", "move Steve 1 64 1", "look Steve"),
			"pickup Steve COMPASS: cancelled\n", "[Steve] [ProStaff] You Cant Break Blocks In Vanish.\nbreak Steve DIAMOND_ORE: cancelled\n", "place Steve COMPASS: cancelled\n",
			"[Steve] (sees MOBSPAWNER_FLAMES at 0.0 64.0 0.0)\n", "hidden from: [Alex, Bob, Steve]\n", "Vanished: \n  | \n  |  » Enabled\n");
	}

	@Test
	public void staffModeGivesToolsAndTakesThemBack() throws Exception {
		// The compass picked up before staff mode is what remains after it, so the inventory is
		// saved and restored; the levels of 1000 print as given.
		has(run("join Steve prostaff.staff", "join Alex", "pickup Steve COMPASS", "Steve /staff", "look Steve", "Steve /staff", "look Steve"), "Staff Mode Enabled\n[Steve] [ProStaff] Vanished Enabled!\nSteve: CREATIVE",
			"[NIGHT_VISION 1000000 ticks, amplifier 1, SPEED 1000000", "[WOOD_AXE x1 null {}, DIAMOND_SWORD x1 HACKER KILLER {DAMAGE_ALL=1000, DURABILITY=1000}, COMPASS x1 TP Compass {}]\n  hidden from: [Alex, Steve]",
			"GameMode:\n  | \n  |  » CREATIVE\n", "Vanished Disabled!\nSteve: SURVIVAL, health 20.0 of 20.0, at 0.0 64.0 0.0, name shown: true\n  effects: []\n  inventory: [COMPASS x1 null {}]\n  hidden from: []\n  sidebar: ProStaff\n  | \n  | Name: ");
	}

	@Test
	public void fakeJoinAndLeaveAreBroadcastAndAskForAName() throws Exception {
		// Both commands refuse a missing or offline name. An online name, even the sender's own,
		// is broadcast to everyone as [-] or [+].
		String out = run("join Steve prostaff.fakejoin prostaff.fakeleave", "join Alex", "Steve /fakeleave", "Steve /fakejoin", "Steve /fakeleave Bob", "Steve /fakejoin Bob", "Steve /fakeleave Steve", "Steve /fakejoin Steve");
		has(out, "[Steve] [ProStaff] Please Enter a Username!\n[Steve] [ProStaff] Please Enter a Username!\n[Steve] [ProStaff] Bob Is Not Online!\n[Steve] [ProStaff] Bob Is Not Online!\n", "[Alex] [-] Steve\n[Steve] [+] Steve\n[Alex] [+] Steve\n");
	}

	@Test
	public void clearChatBlanksEveryChatAndNamesWhoCleared() throws Exception {
		// Alex lacks the permission, so only Steve's command clears the chat.
		String out = run("join Steve prostaff.clearchat", "join Alex", "Alex /clearchat", "Steve /clearchat");
		// Alex gets 100 empty lines from the one clear, which makes 100 separators, and the
		// broadcast that follows gives the 101st piece.
		assertEquals(101, out.split("\\[Alex\\] \n").length);
		has(out, "[Alex] [ProStaff] Steve Has Cleared The Chat!\n");
		assertFalse(out.contains("Alex Has Cleared"));
	}

	@Test
	public void diamondOreAlertsNotifyHolders() throws Exception {
		// The alert is printed before "happened" because handlers run inside callEvent and the
		// break is not cancelled.
		String out = run("join Mod prostaff.blockbreak.notify", "join Alex", "break Alex DIAMOND_ORE");
		has(out, "[Mod] [ProStaff] Alex Has Broke Diamond Ore!\nbreak Alex DIAMOND_ORE: happened\n");
		assertFalse(out.contains("[Alex] [ProStaff] Alex Has"));
	}

	@Test
	public void socialShowsTheAppealWebsiteToHolders() throws Exception {
		// Alex, without the permission, gets no prefixed reply of any kind.
		String out = run("join Steve prostaff.social", "join Alex", "Steve /social", "Alex /social");
		has(out, "[Steve] [ProStaff] www.example.com/appeal\n");
		assertFalse(out.contains("[Alex] [ProStaff]"));
	}

	@Test
	public void muteChatSilencesPlayersWithoutThePermissionUntilTurnedOff() throws Exception {
		// Alex's own /mutechat does nothing and his first chat passes. While the chat is muted,
		// his chat is cancelled with a reply, but Steve still talks, and Steve's second toggle
		// unmutes.
		has(run("join Steve prostaff.mutechat", "join Alex", "Alex /mutechat", "chat Alex hi", "Steve /mutechat", "chat Alex spam", "chat Steve quiet", "Steve /mutechat", "chat Alex sorry"),
			"[Alex] <Alex> hi\n", "[Steve] [ProStaff] Chat Mute Enabled!\n[Alex] [ProStaff] Chat Is Muted!\nchat Alex spam: cancelled\n[Steve] <Steve> quiet\n",
			"[Steve] [ProStaff] Chat Mute Disabled!\n[Steve] <Alex> sorry\n");
	}
}
