package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Stand-in for the Bukkit API's plug-in base class. getConfig() is plugins/<name>/config.yml, with
 * the config.yml inside the plug-in's jar as its defaults.
 */
public abstract class JavaPlugin {

	String name;
	URLClassLoader classLoader;
	private YamlConfiguration config;

	public void onEnable() {
	}

	public void onDisable() {
	}

	public String getName() {
		return name;
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			config = YamlConfiguration.loadConfiguration(getConfigFile());
			URL defaults = classLoader.findResource("config.yml");
			if (defaults != null) {
				try (Reader reader = new InputStreamReader(defaults.openStream(), StandardCharsets.UTF_8)) {
					config.setDefaults(YamlConfiguration.loadConfiguration(reader));
				} catch (IOException e) {
					Bukkit.getServer().getConsoleSender().sendMessage("Cannot load the defaults of " + name + ": " + e);
				}
			}
		}
		return config;
	}

	public void saveConfig() {
		try {
			((YamlConfiguration) getConfig()).save(getConfigFile());
		} catch (IOException e) {
			Bukkit.getServer().getConsoleSender().sendMessage("Could not save " + getConfigFile() + ": " + e);
		}
	}

	private File getConfigFile() {
		return new File(new File("plugins", name), "config.yml");
	}
}
