// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public enum ChatColor {
	AQUA('b'), BOLD('l');
	char code;
	ChatColor(char c) { code = c; }
	public String toString() { return "\u00a7" + code; }
}
