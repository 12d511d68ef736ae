// Stand-in for Bukkit's ItemStack.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.material.MaterialData;

public class ItemStack {
	Material type;
	int amount;
	short data;
	public ItemStack(Material t) { this(t, 1, (short) 0); }
	public ItemStack(Material t, int a, short d) { type = t; amount = a; data = d; }
	public Material getType() { return type; }
	public int getAmount() { return amount; }
	public void setAmount(int a) { amount = a; }
	/**
	 * Wraps only the data byte; Bukkit's MaterialData also keeps the type.
	 */
	public MaterialData getData() { return new MaterialData((byte) data); }
	public String toString() { return amount + " " + type + ":" + data; }
}
