// Stand-in for Bukkit's MaterialData.
package org.bukkit.material;

public class MaterialData {
	byte data;
	public MaterialData(byte d) { data = d; }
	public byte getData() { return data; }
}
