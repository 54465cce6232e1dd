package ru.tehkode.permissions.bukkit;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Stand-in for a PermissionsEx user: reads plugins/PermissionsEx/permissions.yml on each question.
 */
public class PermissionUser {

	private final String name;

	PermissionUser(String name) {
		this.name = name;
	}

	/**
	 * Unlike PermissionsEx, ignores inherited groups.
	 */
	public boolean inGroup(String group) {
		return YamlConfiguration.loadConfiguration(new File("plugins/PermissionsEx/permissions.yml"))
				.getStringList("users." + name + ".group").contains(group);
	}
}
