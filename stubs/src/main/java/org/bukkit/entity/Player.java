package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.UUID;

import org.bukkit.scoreboard.Scoreboard;

/**
 * Stand-in for the Bukkit API's online player: holds exactly the permission nodes given on join.
 */
public class Player {

	private final String name;
	private final Set<String> permissions;
	private String displayName;
	private Scoreboard scoreboard;

	public Player(String name, Set<String> permissions, Scoreboard scoreboard) {
		this.name = name;
		this.permissions = permissions;
		this.displayName = name;
		this.scoreboard = scoreboard;
	}

	/**
	 * Ops and plugin.yml defaults count for nothing here, unlike Bukkit.
	 */
	public boolean hasPermission(String node) {
		return permissions.contains(node);
	}

	public String getName() {
		return name;
	}

	/** The id an offline-mode server gives this name. */
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public Scoreboard getScoreboard() {
		return scoreboard;
	}

	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}
}
