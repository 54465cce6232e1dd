package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Stand-in for the server's plug-in loader: reads the plugin.yml of a jar (or of a folder of
 * classes) and creates the main class it names.
 */
public final class JavaPluginLoader {

	private JavaPluginLoader() {
	}

	public static JavaPlugin load(File source) throws Exception {
		URLClassLoader classLoader = new URLClassLoader(new URL[] { source.toURI().toURL() },
				JavaPlugin.class.getClassLoader());
		URL description = classLoader.findResource("plugin.yml");
		if (description == null)
			throw new FileNotFoundException("no plugin.yml in " + source);
		YamlConfiguration yml;
		try (Reader reader = new InputStreamReader(description.openStream(), StandardCharsets.UTF_8)) {
			yml = YamlConfiguration.loadConfiguration(reader);
		}
		// Only main and name are read; Bukkit also requires version.
		JavaPlugin plugin = (JavaPlugin) classLoader.loadClass(yml.getString("main")).getDeclaredConstructor()
				.newInstance();
		plugin.name = yml.getString("name");
		plugin.classLoader = classLoader;
		return plugin;
	}
}
