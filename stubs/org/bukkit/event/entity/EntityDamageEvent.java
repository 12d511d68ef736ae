// Stand-in for Bukkit's EntityDamageEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.Damageable;

public class EntityDamageEvent {
	Damageable entity;
	boolean cancelled;
	/**
	 * Carries no cause or damage, unlike Bukkit's.
	 */
	public EntityDamageEvent(Damageable e) { entity = e; }
	public Damageable getEntity() { return entity; }
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean c) { cancelled = c; }
}
