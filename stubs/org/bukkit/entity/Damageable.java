// Stand-in for Bukkit's Damageable: something with health.
package org.bukkit.entity;

public class Damageable {
	double health = 20;
	public double getHealth() { return health; }
	public void setHealth(double h) { health = h; }
}
