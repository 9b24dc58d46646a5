package ovh.adiantek.bukkit.nhc;

import static org.bukkit.StandInServer.fire;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.StandInServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class NoHackedClientsTest {
	private static final String REMINDER = "\u00a7cType \u00a7e.help \u00a7cin chat.";
	private final List<String> logged = new ArrayList<>();
	/**
	 * JUnit builds a new test instance for each test, so each test gets a fresh plugin.
	 */
	private final NoHackedClients plugin = new NoHackedClients();

	@Before
	public void enable() throws Exception {
		// Keeps what the plugin logs
		Logger.getLogger(NoHackedClients.class.getName()).setFilter(record -> logged.add(record.getMessage()));
		// alice was online before the enable
		fire("PlayerJoinEvent alice");
		// alice joined before this, so holding her needs the plugin to take in players who are
		// already online.
		plugin.setEnabled(true);
		fire("PlayerJoinEvent bob");
		fire("AsyncPlayerChatEvent bob .help");
	}

	@After
	public void disable() {
		plugin.setEnabled(false);
	}

	private static List<String> received(String name) {
		return StandInServer.players.get(name).received;
	}

	@Test
	public void enableLogsLoadedLine() {
		assertEquals("[NoHackedClients loaded.]", logged.toString());
	}

	@Test
	public void reminderGoesToUnhelpedEvery3SecondsWhileEnabled() throws Exception {
		// Past the writer's first round
		Thread.sleep(1000);
		received("alice").clear();
		received("bob").clear();
		// Cleared at about 1 s and read at 3.5 s, so a 3 s period puts exactly one reminder in
		// between, and it goes to alice only.
		Thread.sleep(2500);
		assertEquals("[" + REMINDER + "]", received("alice").toString());
		assertTrue(received("bob").isEmpty());
		plugin.setEnabled(false);
		received("alice").clear();
		Thread.sleep(3500);
		assertTrue(received("alice").isEmpty());
	}

	@Test
	public void chatIsHeldUntilExactlyDotHelp() throws Exception {
		assertTrue(fire("AsyncPlayerChatEvent alice hello"));
		assertFalse(fire("AsyncPlayerChatEvent alice /Login x"));
		fire("AsyncPlayerChatEvent alice .HELP");
		assertTrue(fire("PlayerMoveEvent alice"));
		// Exactly .help releases alice, though the line itself is cancelled; .HELP above did not,
		// as the cancelled move shows.
		assertTrue(fire("AsyncPlayerChatEvent alice .help"));
		assertTrue(received("alice").contains("\u00a7aThank you!"));
		assertFalse(fire("PlayerMoveEvent alice"));
	}

	@Test
	public void commandsAreHeldButLoginAndRegister() throws Exception {
		assertTrue(fire("PlayerCommandPreprocessEvent alice /spawn"));
		assertFalse(fire("PlayerCommandPreprocessEvent alice /register a b"));
		// A login line passes without a leading slash too.
		assertFalse(fire("PlayerCommandPreprocessEvent alice login x"));
		assertFalse(fire("PlayerCommandPreprocessEvent bob /spawn"));
	}

	@Test
	public void joinHoldsEveryoneButBypass() throws Exception {
		// A rejoin without the bypass permission holds bob again, though he typed .help before.
		fire("PlayerJoinEvent bob");
		assertTrue(fire("PlayerMoveEvent bob"));
		fire("PlayerJoinEvent bob nohackedclients.bypass");
		assertFalse(fire("PlayerMoveEvent bob"));
	}

	@Test
	public void worldChangeKicksUnhelped() throws Exception {
		fire("PlayerChangedWorldEvent alice");
		fire("PlayerChangedWorldEvent bob");
		assertTrue(received("alice").contains("kicked: Type .help first."));
		assertFalse(received("bob").toString().contains("kicked"));
	}

	@Test
	public void actionsAreCancelledWithReminderUntilHelped() throws Exception {
		for (String action : ("Animation BedEnter BucketEmpty BucketFill DropItem EditBook Fish GameModeChange InteractEntity"
				+ " Interact ItemConsume ItemHeld Move PickupItem Portal ShearEntity StatisticIncrement Teleport"
				+ " ToggleFlight ToggleSneak ToggleSprint Velocity").split(" ")) {
			received("alice").clear();
			// Builds the event class name, such as PlayerMoveEvent; passing the action as the
			// assertion message names it on failure.
			assertTrue(action, fire("Player" + action + "Event alice"));
			assertEquals(action, REMINDER, received("alice").get(0));
			assertFalse(action, fire("Player" + action + "Event bob"));
		}
	}
}
