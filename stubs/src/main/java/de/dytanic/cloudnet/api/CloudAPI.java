package de.dytanic.cloudnet.api;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * Stand-in for the CloudNet cloud system's API: the players online on this server, with their
 * groups listed in plugins/CloudNet/permissions.yml as users: <player name>: group: [<group>, ...].
 */
public class CloudAPI {

	private static final CloudAPI instance = new CloudAPI();

	public static CloudAPI getInstance() {
		return instance;
	}

	/** The online player with this id, or null. */
	public CloudPlayer getOnlinePlayer(UUID uniqueId) {
		for (Player player : Bukkit.getOnlinePlayers()) {
			if (player.getUniqueId().equals(uniqueId))
				return new CloudPlayer(player.getName());
		}
		return null;
	}
}
