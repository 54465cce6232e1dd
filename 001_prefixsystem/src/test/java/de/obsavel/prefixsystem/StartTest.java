/*
 * Starts the plug-in and checks what it prints and saves. A first start writes every key of all
 * twenty ranks and gives each team a coloured prefix. A partly hand-written config keeps its
 * values and gains the missing ones, and the start message names the chosen version or lists the
 * accepted ones.
 */
package de.obsavel.prefixsystem;

import static org.bukkit.TestServer.clear;
import static org.bukkit.TestServer.run;
import static org.bukkit.TestServer.runWithVersion;
import static org.bukkit.TestServer.write;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.obsavel.prefixsystem.manager.Tablist;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class StartTest {

	@BeforeEach
	void clearPlugins() throws Exception {
		// Runs before each test, because the tests read and write plugins/PrefixSystem/config.yml,
		// and that file would otherwise carry over between them.
		clear();
	}

	private static YamlConfiguration writtenConfig() {
		// Reads the saved file from disk, so the asserts check what was written rather than the
		// in-memory config.
		return YamlConfiguration.loadConfiguration(new File("plugins/PrefixSystem/config.yml"));
	}

	@Test
	void firstStartWritesEveryKeyAndGivesTheTwentyTeamsTheirPrefixes() throws Exception {
		String out = run(PrefixSystem.class);

		assertTrue(out.contains("\n\n§8[§6PrefixSystem§8] Das Plugin wurde gestartet\n"), out);
		assertTrue(out.contains("\n\n§7Version: §ePermissions\n"), out);
		YamlConfiguration config = writtenConfig();
		assertEquals("prefixsystem.chatcolor", config.getString("ChatColor.Permission"));
		for (int n = 1; n <= 20; n++) {
			for (String key : new String[] { "Prefix", "Chat", "Permission", "Group", "Color", "Name" })
				assertNotNull(config.getString("Rang.Rang" + n + "." + key), "Rang" + n + "." + key);
			// %04d pads the rank number to four digits, so rank 7 is team 0007Rang.
			String prefix = Tablist.sb.getTeam(String.format("%04dRang", n)).getPrefix();
			assertTrue(prefix.matches("§[0-9a-f]Rang" + n + " §8│ §7"), prefix);
		}
	}

	@Test
	void handWrittenConfigKeepsItsValuesGainsTheOthersAndExpandsThePlaceholders() throws Exception {
		// Only Version and Rang1.Prefix are given, so the rest must come from the defaults; [.]
		// [>>] [|] are expected to show as • » │ in the team prefix.
		write("plugins/PrefixSystem/config.yml",
				"PrefixSystem: {Version: CloudNet}\nRang: {Rang1: {Prefix: '&c[.] [>>] [|] '}}\n");

		assertTrue(run(PrefixSystem.class).contains("\n\n§7Version: §bCloudNet\n"));
		YamlConfiguration config = writtenConfig();
		assertEquals("CloudNet", config.getString("PrefixSystem.Version"));
		assertEquals("&8[&6PrefixSystem&8]", config.getString("PrefixSystem.Prefix"));
		assertEquals("prefixsystem.rang1", config.getString("Rang.Rang1.Permission"));
		assertEquals("Rang20", config.getString("Rang.Rang20.Name"));
		assertEquals("§c• » │ ", Tablist.sb.getTeam("0001Rang").getPrefix());
	}

	@ParameterizedTest
	@CsvSource({ "PermissionsEx, §7Version: §cPermissionsEx", "cloudnet, §7Version: §bCloudNet",
			"Unknown, '§8§ §cError! Use this Versions: §ePermissions§7, §cPermissionsEx§7, §bCloudNet'" })
	void startNamesTheVersionOrTheError(String version, String line) throws Exception {
		// The lowercase cloudnet is expected to be reported as CloudNet.
		assertTrue(runWithVersion(PrefixSystem.class, version).contains("\n\n" + line + "\n"));
	}
}
