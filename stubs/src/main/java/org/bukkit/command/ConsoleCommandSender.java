package org.bukkit.command;

import java.io.PrintStream;

/**
 * Stand-in for the Bukkit API's server console: prints each message as it is, § codes included.
 */
public class ConsoleCommandSender {

	private final PrintStream out;

	public ConsoleCommandSender(PrintStream out) {
		this.out = out;
	}

	public void sendMessage(String message) {
		out.println(message);
	}
}
