// Stand-in for Bukkit's PlayerInteractEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;

public class PlayerInteractEvent {
	Player player;
	Action action;
	/**
	 * No item, block or face, unlike Bukkit's.
	 */
	public PlayerInteractEvent(Player p, Action a) { player = p; action = a; }
	public Player getPlayer() { return player; }
	public Action getAction() { return action; }
}
