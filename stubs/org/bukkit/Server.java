// Stand-in for a Bukkit server: loads the plugin jars, then plays Steve's typed actions.
package org.bukkit;

import java.io.File;
import java.util.Scanner;

import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	PluginManager pluginManager = new PluginManager();
	BukkitScheduler scheduler = new BukkitScheduler();
	public PluginManager getPluginManager() { return pluginManager; }
	public BukkitScheduler getScheduler() { return scheduler; }

	/**
	 * Bukkit's Server is an interface with no main; this one loads each jar, joins Steve, then
	 * replays one stdin action per line and prints Steve after each.
	 */
	public static void main(String[] jars) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %4$s: %5$s%n");
		Server server = new Server();
		Bukkit.setServer(server);
		for (String jar : jars) server.pluginManager.loadPlugin(new File(jar)).onEnable();
		Player steve = new Player("Steve");
		server.pluginManager.callEvent(new PlayerJoinEvent(steve));
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] word = in.nextLine().trim().split(" +");
			switch (word[0]) {
			case "hold":
				String[] id = (word[1] + ":0").split(":");
				steve.getInventory().add(new ItemStack(Material.getMaterial(Integer.parseInt(id[0])), Integer.parseInt(word[2]), Short.parseShort(id[1])));
				break;
			case "items":
				System.out.println(steve.getInventory());
				break;
			case "right":
				server.pluginManager.callEvent(new PlayerInteractEvent(steve, Action.RIGHT_CLICK_AIR));
				break;
			case "damage":
				EntityDamageEvent event = new EntityDamageEvent(steve);
				server.pluginManager.callEvent(event);
				if (!event.isCancelled()) steve.setHealth(steve.getHealth() - Double.parseDouble(word[1]));
				break;
			case "wait":
				server.scheduler.tick(Long.parseLong(word[1]));
				break;
			default:
				System.out.println("Actions: hold ID[:DATA] AMOUNT, items, right, damage AMOUNT, wait TICKS");
			}
			System.out.println(steve);
		}
	}
}
