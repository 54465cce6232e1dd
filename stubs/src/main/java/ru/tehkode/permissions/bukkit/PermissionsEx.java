package ru.tehkode.permissions.bukkit;

import org.bukkit.entity.Player;

/**
 * Stand-in for the PermissionsEx plug-in: a player's groups are listed in
 * plugins/PermissionsEx/permissions.yml as users: <player name>: group: [<group>, ...].
 */
public class PermissionsEx {

	public static PermissionUser getUser(Player player) {
		return new PermissionUser(player.getName());
	}
}
