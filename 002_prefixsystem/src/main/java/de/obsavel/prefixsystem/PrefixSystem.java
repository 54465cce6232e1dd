/*
 * Starts the prefix plugin. On enable it makes sure the plugin folder and config.yml exist,
 * reports the configured Version on the console, registers the Chat listener and this class, and
 * builds the shared rank scoreboard through Tablist.sendPrefix. On each join, onJoin reads
 * PrefixSystem.Version again from disk and hands the player to the matching Tablist method.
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
	
	@Override
	public void onEnable() {
		File ordner = new File("plugins//PrefixSystem");
		if(!ordner.exists()){
			ordner.mkdir();
		}
		// Writes the bundled defaults into config.yml, and this must happen before the first
		// getConfig(String) call, because that method reads the file on disk rather than the
		// plugin's in-memory copy.
		getConfig().options().copyDefaults(true);
		saveConfig();
		
		String prefix = getConfig("PrefixSystem.Prefix");
		
		Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',"\n\n" + prefix + " Das Plugin wurde gestartet\n"));
		// The match ignores case, so "luckperms" selects LuckPerms; any other value only prints
		// the error line here, and onJoin then assigns no team at all.
		if(getConfig("PrefixSystem.Version").equalsIgnoreCase("Permissions")){
			Bukkit.getConsoleSender().sendMessage("\n\n§7Version: §ePermissions");
		} else if(getConfig("PrefixSystem.Version").equalsIgnoreCase("PermissionsEx")){
			Bukkit.getConsoleSender().sendMessage("\n\n§7Version: §cPermissionsEx");
		} else if(getConfig("PrefixSystem.Version").equalsIgnoreCase("CloudNet")){
			Bukkit.getConsoleSender().sendMessage("\n\n§7Version: §bCloudNet");
		} else if(getConfig("PrefixSystem.Version").equalsIgnoreCase("LuckPerms")){
			Bukkit.getConsoleSender().sendMessage("\n\n§7Version: §aLuckPerms");
		} else {
			Bukkit.getConsoleSender().sendMessage("\n\n§8§ §cError! Use this Versions: §ePermissions§7, §cPermissionsEx§7, §bCloudNet§7, §aLuckPerms");
		}
		
		Bukkit.getPluginManager().registerEvents(new Chat(), this);
		Bukkit.getPluginManager().registerEvents(this, this);
		
		Tablist.sendPrefix();
	}

	@Override
	public void onDisable() {
		
	}
	
	/**
	 * Reloads config.yml on every call and converts placeholders, e.g. "&cAdmin [|] " becomes
	 * "§cAdmin ┃ ". The key must exist, since replace is applied directly to the returned string.
	 */
	public static String getConfig(String Pfad) {
		
		File config = new File("plugins//PrefixSystem//config.yml");
		YamlConfiguration yamlConfiguration = YamlConfiguration.loadConfiguration(config);
		
		return yamlConfiguration.getString(Pfad).replace("[|]", "┃").replace("[.]", "•").replace("[>>]", "»").replace("&", "§");
		
	}

	/**
	 * The backend is chosen per join from the file, so changing Version affects later joins
	 * without re-enabling the plugin.
	 */
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		if(getConfig("PrefixSystem.Version").equalsIgnoreCase("Permissions")){
			Tablist.setPrefixPermission(p);
		} else if(getConfig("PrefixSystem.Version").equalsIgnoreCase("PermissionsEx")){
			Tablist.setPrefixPermissionsEx(p);
		} else if(getConfig("PrefixSystem.Version").equalsIgnoreCase("CloudNet")){
			Tablist.setPrefixCloudNet(p);
		} else if(getConfig("PrefixSystem.Version").equalsIgnoreCase("LuckPerms")){
			Tablist.setPrefixLuckPerms(p);
		}
	}

}
