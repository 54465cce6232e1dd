package org.bukkit.scoreboard;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the Bukkit API's scoreboard: its teams by name, in name order.
 */
public class Scoreboard {

	private final Map<String, Team> teams = new TreeMap<>();

	public Team registerNewTeam(String name) {
		if (teams.containsKey(name))
			throw new IllegalArgumentException("Team name '" + name + "' is already in use");
		Team team = new Team(name, this);
		teams.put(name, team);
		return team;
	}

	public Team getTeam(String name) {
		return teams.get(name);
	}

	/**
	 * Name order here, unlike Bukkit's getTeams, which returns a Set promising no order.
	 */
	public Collection<Team> getTeams() {
		return Collections.unmodifiableCollection(teams.values());
	}
}
