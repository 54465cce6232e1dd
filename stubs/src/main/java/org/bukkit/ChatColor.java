package org.bukkit;

/**
 * Stand-in for the Bukkit API's ChatColor: the translation of alternate colour codes, handed on to
 * the real net.md_5.bungee.api.ChatColor that a Bukkit server ships as well.
 */
public final class ChatColor {

	private ChatColor() {
	}

	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		return net.md_5.bungee.api.ChatColor.translateAlternateColorCodes(altColorChar, textToTranslate);
	}
}
