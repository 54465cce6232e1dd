/*
 * Bukkit plugin entry point that sets up the prefix system on server start and applies a tab-list
 * prefix to each joining player. On enable it writes default config values, logs a banner and the
 * configured permission backend, registers the chat listener and itself as a join listener, then
 * calls Tablist.sendPrefix. On each join it re-reads PrefixSystem.Version and calls the matching
 * Tablist method.
 */
package de.obsavel.prefixsystem;

import de.obsavel.prefixsystem.manager.Chat;
import de.obsavel.prefixsystem.manager.Tablist;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class PrefixSystem extends JavaPlugin implements Listener {

	public void onEnable() {
		File file = new File("plugins//PrefixSystem");
		if (!file.exists())
			file.mkdir();

		// Copying defaults and saving writes missing keys into config.yml, so the disk reads in
		// getConfig find them.
		getConfig().options().copyDefaults(true);
		saveConfig();

		String prefix = getConfig("PrefixSystem.Prefix");

		Bukkit.getServer().getConsoleSender()
				.sendMessage(ChatColor.translateAlternateColorCodes('&', "\n\n" + prefix + " Das Plugin wurde gestartet\n"));

		// Matching ignores case; any other value only logs an error, and enabling still continues.
		if (getConfig("PrefixSystem.Version").equalsIgnoreCase("Permissions"))
			Bukkit.getConsoleSender().sendMessage("\n\n§7Version: §ePermissions");
		else if (getConfig("PrefixSystem.Version").equalsIgnoreCase("PermissionsEx"))
			Bukkit.getConsoleSender().sendMessage("\n\n§7Version: §cPermissionsEx");
		else if (getConfig("PrefixSystem.Version").equalsIgnoreCase("CloudNet"))
			Bukkit.getConsoleSender().sendMessage("\n\n§7Version: §bCloudNet");
		else
			Bukkit.getConsoleSender()
					.sendMessage("\n\n§8§ §cError! Use this Versions: §ePermissions§7, §cPermissionsEx§7, §bCloudNet");

		Bukkit.getPluginManager().registerEvents(new Chat(), this);
		// Registering the plugin itself is what makes onJoin receive join events.
		Bukkit.getPluginManager().registerEvents(this, this);

		Tablist.sendPrefix();
	}

	public void onDisable() {
	}

	/**
	 * Loads config.yml from disk on every call instead of using the cached configuration, so file
	 * edits are seen without a reload; for example "[>>] Team" becomes "» Team".
	 */
	public static String getConfig(String path) {
		File file = new File("plugins//PrefixSystem//config.yml");
		YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
		// Replaces placeholder tokens with their special characters
		return config.getString(path).replace("[|]", "│").replace("[.]", "•").replace("[>>]", "»");
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();

		// An unrecognised Version value sets no prefix for the player.
		if (getConfig("PrefixSystem.Version").equalsIgnoreCase("Permissions")) {
			Tablist.setPrefixPermission(p);
		} else if (getConfig("PrefixSystem.Version").equalsIgnoreCase("PermissionsEx")) {
			Tablist.setPrefixPermissionsEx(p);
		} else if (getConfig("PrefixSystem.Version").equalsIgnoreCase("CloudNet")) {
			Tablist.setPrefixCloudNet(p);
		}
	}

}
