// Stand-in for Bukkit's World: prints the sounds played in it.
package org.bukkit;

public class World {
	public void playSound(Location l, Sound s, float volume, float pitch) {
		System.out.println("Sound " + s + ", volume " + volume + ", pitch " + pitch);
	}
}
