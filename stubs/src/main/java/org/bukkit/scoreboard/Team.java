package org.bukkit.scoreboard;

import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;

import org.bukkit.entity.Player;

/**
 * Stand-in for the Bukkit API's scoreboard team: a prefix and its members' names. A player is in
 * one team of a board at most.
 */
public class Team {

	private final String name;
	private final Scoreboard scoreboard;
	private final Set<String> entries = new TreeSet<>();
	private String prefix = "";

	Team(String name, Scoreboard scoreboard) {
		this.name = name;
		this.scoreboard = scoreboard;
	}

	public String getName() {
		return name;
	}

	public String getPrefix() {
		return prefix;
	}

	/**
	 * Null is stored here, unlike Bukkit, which throws IllegalArgumentException.
	 */
	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public void addPlayer(Player player) {
		for (Team team : scoreboard.getTeams())
			team.entries.remove(player.getName());
		entries.add(player.getName());
	}

	public Set<String> getEntries() {
		return Collections.unmodifiableSet(entries);
	}
}
