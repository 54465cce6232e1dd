package org.bukkit.scoreboard;

/**
 * Stand-in for the Bukkit API's scoreboard manager: the server's main board, which every player has
 * on joining, and new empty boards.
 */
public class ScoreboardManager {

	private final Scoreboard mainScoreboard = new Scoreboard();

	public Scoreboard getMainScoreboard() {
		return mainScoreboard;
	}

	public Scoreboard getNewScoreboard() {
		return new Scoreboard();
	}
}
