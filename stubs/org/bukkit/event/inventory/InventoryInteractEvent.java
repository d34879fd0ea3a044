// Stand-in for the Bukkit API.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class InventoryInteractEvent {

	private final Player player;
	private boolean cancelled;

	public InventoryInteractEvent(Player player) {
		this.player = player;
	}

	public Player getWhoClicked() {
		return player;
	}

	public Inventory getInventory() {
		// Read from the player at call time; Bukkit takes it from the view fixed when the event
		// was made.
		return player.open;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
