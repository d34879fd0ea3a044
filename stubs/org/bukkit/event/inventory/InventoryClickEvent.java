// Stand-in for the Bukkit API.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends InventoryInteractEvent {

	private final int rawSlot;

	public InventoryClickEvent(Player player, int rawSlot) {
		super(player);
		this.rawSlot = rawSlot;
	}

	public int getRawSlot() {
		return rawSlot;
	}

	public ItemStack getCurrentItem() {
		// Slots past the top inventory give null here; Bukkit returns the player-inventory item
		// there.
		return rawSlot < getInventory().getSize() ? getInventory().getItem(rawSlot) : null;
	}
}
