// Stand-in for Bukkit's PlayerInventory: the stacks a player carries; the last one is in hand.
package org.bukkit.inventory;

import java.util.ArrayList;

import org.bukkit.Material;

public class PlayerInventory extends ArrayList<ItemStack> {
	/**
	 * Removes every stack of the type, unlike Bukkit, which removes only the given amount.
	 */
	public void removeItem(ItemStack i) { removeIf(s -> s.getType() == i.getType()); }
	public int getHeldItemSlot() { return size() - 1; }
	public void clear(int slot) { set(slot, new ItemStack(Material.AIR)); }
}
