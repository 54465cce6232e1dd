package de.dytanic.cloudnet.api;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Stand-in for a CloudNet player's permission entry: reads plugins/CloudNet/permissions.yml on each
 * question.
 */
public class PermissionEntity {

	private final String name;

	PermissionEntity(String name) {
		this.name = name;
	}

	public boolean isInGroup(String group) {
		return YamlConfiguration.loadConfiguration(new File("plugins/CloudNet/permissions.yml"))
				.getStringList("users." + name + ".group").contains(group);
	}
}
