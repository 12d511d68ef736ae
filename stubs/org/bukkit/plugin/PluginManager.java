// Stand-in for Bukkit's PluginManager: loads plugin jars, calls @EventHandler methods.
package org.bukkit.plugin;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class PluginManager {
	Map<Method, Listener> handlers = new LinkedHashMap<Method, Listener>();

	public JavaPlugin loadPlugin(File jar) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, getClass().getClassLoader());
		Map<String, String> description = new Yaml().load(loader.findResource("plugin.yml").openStream());
		JavaPlugin.nextJar = jar;
		JavaPlugin.nextName = description.get("name");
		return (JavaPlugin) loader.loadClass(description.get("main")).newInstance();
	}
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method m : listener.getClass().getMethods()) if (m.isAnnotationPresent(EventHandler.class)) handlers.put(m, listener);
	}
	public void callEvent(Object event) throws Exception {
		// Calls matching handlers in registration order, ignoring the priority and ignoreCancelled
		// settings that Bukkit's manager honours.
		for (Method m : handlers.keySet()) if (m.getParameterTypes()[0].isInstance(event)) m.invoke(handlers.get(m), event);
	}
}
