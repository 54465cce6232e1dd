package de.dytanic.cloudnet.api;

/**
 * Stand-in for a player online in the CloudNet cloud system.
 */
public class CloudPlayer {

	private final String name;

	CloudPlayer(String name) {
		this.name = name;
	}

	public PermissionEntity getPermissionEntity() {
		return new PermissionEntity(name);
	}
}
