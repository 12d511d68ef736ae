// Stand-in for Bukkit's JavaPlugin: its jar and data folder are set before the plugin's fields.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {
	public static File nextJar;
	public static String nextName;
	File jar = nextJar;
	File configFile = new File(new File(jar.getParentFile(), nextName), "config.yml");
	Logger logger = Logger.getLogger(nextName);
	FileConfiguration config;

	public void onEnable() {}
	public File getFile() { return jar; }
	public Logger getLogger() { return logger; }
	public FileConfiguration getConfig() {
		// Loads only the file; Bukkit's plugin also takes defaults from the jar's own config.yml.
		if (config == null) config = new FileConfiguration(configFile);
		return config;
	}
	public void saveDefaultConfig() {
		if (configFile.exists()) return;
		configFile.getParentFile().mkdirs();
		try {
			Files.copy(new URL("jar:" + jar.toURI() + "!/config.yml").openStream(), configFile.toPath());
		} catch (IOException e) {
			logger.severe("Could not save config.yml: " + e);
		}
	}
}
