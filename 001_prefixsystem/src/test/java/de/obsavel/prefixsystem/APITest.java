/*
 * Checks the rank API under each permission version. A player holding the nodes of Rang4 and Rang3
 * gets Rang3's colour and name, and one with no rank node gets null for both. An unknown version
 * answers both calls with one fixed error text.
 */
package de.obsavel.prefixsystem;

import static org.bukkit.TestServer.player;
import static org.bukkit.TestServer.runWithVersion;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import de.obsavel.prefixsystem.api.API;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class APITest {

	@ParameterizedTest
	@CsvSource({ "Permissions, prefixsystem.rang", "PermissionsEx, rang", "CloudNet, rang" })
	void colorAndNameComeFromTheFirstMatchingRangAndAreNullForNone(String version, String node) throws Exception {
		// Anna holds both rank nodes, so expecting Rang3 means the lower-numbered rank is the one
		// reported.
		runWithVersion(PrefixSystem.class, version, "join Anna " + node + "4 " + node + "3", "join Carl");

		assertEquals("§6", API.getRangColor(player("Anna")));
		assertEquals("Rang3", API.getRangName(player("Anna")));
		assertNull(API.getRangColor(player("Carl")));
		assertNull(API.getRangName(player("Carl")));
	}

	@Test
	void unknownVersionGivesTheMarker() throws Exception {
		runWithVersion(PrefixSystem.class, "Unknown", "join Anna prefixsystem.rang3");

		assertEquals("§4§lFEHLER!", API.getRangColor(player("Anna")));
		assertEquals("§4§lFEHLER!", API.getRangName(player("Anna")));
	}
}
