// Stand-in for the Bukkit API.
package org.bukkit.inventory;

/**
 * Array-backed concrete class in this stub; Bukkit's Inventory is an interface.
 */
public class Inventory {

	private final ItemStack[] items;
	private final String name;

	public Inventory(int size, String name) {
		items = new ItemStack[size];
		this.name = name;
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public int getSize() {
		return items.length;
	}

	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		String text = name + " (" + items.length + " slots)";
		for (int slot = 0; slot < items.length; slot++) {
			if (items[slot] != null) {
				text += ", " + slot + ": " + items[slot];
			}
		}
		return text;
	}
}
