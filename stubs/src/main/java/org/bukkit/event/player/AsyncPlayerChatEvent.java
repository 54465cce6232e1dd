package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Stand-in for the Bukkit API's chat event. The format is filled with the display name (%1$s) and
 * the message (%2$s) to give the line everyone sees.
 */
public class AsyncPlayerChatEvent {

	private final Player player;
	private String message;
	private String format = "<%1$s> %2$s";

	public AsyncPlayerChatEvent(Player player, String message) {
		this.player = player;
		this.message = message;
	}

	public Player getPlayer() {
		return player;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getFormat() {
		return format;
	}

	/**
	 * Unlike Bukkit, an unusable format is not rejected here.
	 */
	public void setFormat(String format) {
		this.format = format;
	}
}
