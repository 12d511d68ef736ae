// Stand-in for Bukkit's PlayerInventory: the stacks a player carries.
package org.bukkit.inventory;

import java.util.ArrayList;

public class PlayerInventory extends ArrayList<ItemStack> {
	public void removeItem(ItemStack i) { removeIf(s -> s.getType() == i.getType()); }
}
