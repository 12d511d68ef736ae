// Stand-in for Bukkit's Player: prints the chat and potion effects it gets.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;

public class Player extends Damageable {
	String name;
	int food = 20;
	PlayerInventory inventory = new PlayerInventory();
	public Player(String n) { name = n; inventory.add(new ItemStack(Material.AIR)); }
	public void sendMessage(String m) { System.out.println("[" + name + "] " + m); }
	public int getFoodLevel() { return food; }
	public void setFoodLevel(int f) { food = f; }
	public ItemStack getItemInHand() { return inventory.get(inventory.getHeldItemSlot()); }
	public void setItemInHand(ItemStack i) { inventory.set(inventory.getHeldItemSlot(), i); }
	/**
	 * Does nothing here, where Bukkit resends the inventory to the player's client.
	 */
	public void updateInventory() {}
	public PlayerInventory getInventory() { return inventory; }
	public void addPotionEffect(PotionEffect e) { System.out.println("Effect " + e); }
	public World getWorld() { return new World(); }
	public Location getLocation() { return new Location(); }
	public String toString() { return name + ": health " + health + ", food " + food + ", hand " + getItemInHand(); }
}
