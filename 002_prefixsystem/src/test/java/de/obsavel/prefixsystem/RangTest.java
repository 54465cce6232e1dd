package de.obsavel.prefixsystem;

import static org.bukkit.TestServer.clear;
import static org.bukkit.TestServer.player;
import static org.bukkit.TestServer.run;
import static org.bukkit.TestServer.write;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/** Join and chat in each Version: Anna holds Rang2, Rang5 and the chat colour, Ben Rang5, Carl none. */
class RangTest {

	static String join(String version, String... lines) throws Exception {
		clear();
		write("plugins/PrefixSystem/config.yml", "PrefixSystem: {Version: " + version + "}\n");
		String rang = "prefixsystem.rang";
		if (version.equals("PermissionsEx") || version.equals("CloudNet")) {
			rang = "";
			write("plugins/" + version + "/permissions.yml",
					"users:\n  Anna:\n    group: [rang5, rang2]\n  Ben:\n    group: [rang5]\n");
		} else if (version.equals("LuckPerms")) {
			rang = "group.rang";
		}
		String[] all = new String[lines.length + 3];
		all[0] = rang.isEmpty() ? "join Anna prefixsystem.chatcolor" : "join Anna prefixsystem.chatcolor " + rang + "5 " + rang + "2";
		all[1] = rang.isEmpty() ? "join Ben" : "join Ben " + rang + "5";
		all[2] = "join Carl";
		System.arraycopy(lines, 0, all, 3, lines.length);
		return run(PrefixSystem.class, all);
	}

	@ParameterizedTest
	@ValueSource(strings = { "Permissions", "PermissionsEx", "CloudNet", "LuckPerms" })
	void joinPutsEachPlayerInTheTeamOfTheFirstMatchingRang(String version) throws Exception {
		String out = join(version, "tab Anna");

		assertTrue(out.contains("Tab list of Anna:\n  0002Rang §cRang2 §8┃ §7Anna\n  0005Rang §2Rang5 §8┃ §7Ben\n"
				+ "  0020Rang §7Rang20 §8┃ §7Carl\n"), out);
		assertEquals("§cRang2 §8┃ §7Anna", player("Anna").getDisplayName());
	}

	@ParameterizedTest
	@ValueSource(strings = { "Permissions", "PermissionsEx", "CloudNet", "LuckPerms" })
	void chatUsesTheFormatOfTheRangAndColoursOnlyWithThePermission(String version) throws Exception {
		String out = join(version, "chat Anna &chi", "chat Ben &chi", "chat Carl &chi");

		assertTrue(out.contains("§cRang2 §8┃ §7Anna §8» §f§chi\n§2Rang5 §8┃ §7Ben §8» §f&chi\n"
				+ "§7Rang20 §8┃ §7Carl §8» §f&chi\n"), out);
	}

	@Test
	void unknownVersionSetsNoTeamAndKeepsTheDefaultChat() throws Exception {
		String out = join("Unknown", "tab Anna", "chat Anna &chi");

		assertTrue(out.contains("Tab list of Anna:\n  Anna\n  Ben\n  Carl\n<Anna> §chi\n"), out);
	}
}
