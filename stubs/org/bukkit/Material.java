// Stand-in for Bukkit's Material: the item types AcpFood names, by id.
package org.bukkit;

public enum Material {
	AIR(0), GOLDEN_APPLE(322), COOKED_FISH(350), INK_SACK(351), SUGAR(353), COOKED_CHICKEN(366);
	int id;
	Material(int i) { id = i; }
	public static Material getMaterial(int id) {
		for (Material m : values()) if (m.id == id) return m;
		return null;
	}
}
