// Stand-in for Gravity's Updater: downloads the newest file listed at updater.url if it is not this jar.
package net.gravitydevelopment.updater;

import java.io.File;
import java.net.URL;
import java.nio.file.*;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Updater {
	public enum UpdateType { DEFAULT }

	public Updater(JavaPlugin plugin, int id, File file, UpdateType type, boolean announce) {
		try {
			// Reads the list from the updater.url property plus the id, where Gravity's Updater
			// queries the CurseForge servermods API.
			List<Map<String, String>> files = new Yaml().load(new URL(System.getProperty("updater.url") + id).openStream());
			Map<String, String> newest = files.get(files.size() - 1);
			if (newest.get("fileName").equals(file.getName())) return;
			File update = new File(new File(file.getParentFile(), "update"), file.getName());
			update.getParentFile().mkdirs();
			Files.copy(new URL(newest.get("downloadUrl")).openStream(), update.toPath(), StandardCopyOption.REPLACE_EXISTING);
			if (announce) plugin.getLogger().info("Downloaded " + newest.get("name") + " to " + update);
		} catch (Exception e) {
			plugin.getLogger().warning("Could not check for an update: " + e);
		}
	}
}
