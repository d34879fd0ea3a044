// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.List;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.potion.PotionEffect;

public class Player extends CommandSender {

	public Inventory open = new Inventory(36, "Inventory");

	public Player(String name, List<String> permissions) {
		super(name, permissions);
	}

	public Location getLocation() {
		return new Location();
	}

	/**
	 * Prints the sound and ignores location, volume and pitch, which Bukkit uses to play it.
	 */
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		System.out.println(name + " hears sound " + sound);
	}

	public void setGameMode(GameMode mode) {
		System.out.println(name + " game mode " + mode);
	}

	public void setAllowFlight(boolean flight) {
		System.out.println(name + " allow flight " + flight);
	}

	public void addPotionEffect(PotionEffect effect) {
		System.out.println(name + " gets effect " + effect);
	}

	public void openInventory(Inventory inventory) {
		open = inventory;
		System.out.println(name + " opens " + inventory);
	}
}
