// Stand-in for the Bukkit API.
package org.bukkit;

public enum Material {
	GRASS, BRICK, WOOL, STAINED_GLASS, FEATHER, BARRIER, SUGAR
}
