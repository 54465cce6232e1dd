/*
 * Checks what joining and chatting give under each permission version for Anna, Ben and Carl, who
 * land in Rang2, Rang5 and Rang20: their team and prefix in the tab list, the display name, and
 * the chat line; an unknown version leaves teams and chat format unset.
 */
package de.obsavel.prefixsystem;

import static org.bukkit.TestServer.joinThree;
import static org.bukkit.TestServer.player;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** Join and chat in each Version, with the three players of TestServer.joinThree. */
class RangTest {

	@ParameterizedTest
	@ValueSource(strings = { "Permissions", "PermissionsEx", "CloudNet" })
	void joinPutsEachPlayerInTheTeamOfTheFirstMatchingRang(String version) throws Exception {
		String out = joinThree(PrefixSystem.class, version, "tab Anna");

		// Team names pad the rank number to four digits, and the tab list prints teams in
		// team-name order.
		assertTrue(out.contains("Tab list of Anna:\n  0002Rang §cRang2 §8│ §7Anna\n  0005Rang §2Rang5 §8│ §7Ben\n"
				+ "  0020Rang §7Rang20 §8│ §7Carl\n"), out);
		assertEquals("§cRang2 §8│ §7Anna", player("Anna").getDisplayName());
	}

	@ParameterizedTest
	@ValueSource(strings = { "Permissions", "PermissionsEx", "CloudNet" })
	void chatUsesTheFormatOfTheRangAndColoursOnlyWithThePermission(String version) throws Exception {
		String out = joinThree(PrefixSystem.class, version, "chat Anna &chi", "chat Ben &chi", "chat Carl &chi");

		assertTrue(out.contains("§cRang2 §8│ §7Anna §8» §f§chi\n§2Rang5 §8│ §7Ben §8» §f&chi\n"
				+ "§7Rang20 §8│ §7Carl §8» §f&chi\n"), out);
	}

	@Test
	void unknownVersionSetsNoTeamAndKeepsTheDefaultChat() throws Exception {
		String out = joinThree(PrefixSystem.class, "Unknown", "tab Anna", "chat Anna &chi");

		// Anna's &c still became §c here, so colour translation does not wait on a known version.
		assertTrue(out.contains("Tab list of Anna:\n  Anna\n  Ben\n  Carl\n<Anna> §chi\n"), out);
	}
}
