// Stand-in for Bukkit's FileConfiguration: dotted paths into a YAML file, else the defaults.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.HashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	Map<String, Object> defaults = new HashMap<String, Object>();
	Object values;

	public FileConfiguration(File file) {
		try (Reader r = new FileReader(file)) {
			values = new Yaml().load(r);
		} catch (IOException e) {}
	}
	public void addDefault(String path, Object value) { defaults.put(path, value); }
	/**
	 * A path with no value and no default throws on unboxing here, where Bukkit returns false.
	 */
	public boolean getBoolean(String path) { return (Boolean) get(path); }
	public int getInt(String path) { return ((Number) get(path)).intValue(); }
	Object get(String path) {
		Object o = values;
		for (String key : path.split("\\.")) o = o instanceof Map ? ((Map<?, ?>) o).get(key) : null;
		return o == null ? defaults.get(path) : o;
	}
}
