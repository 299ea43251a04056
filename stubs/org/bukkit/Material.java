// Stand-in for Bukkit's Material.
package org.bukkit;

public enum Material {
	DIAMOND_ORE, WOOD_AXE, DIAMOND_SWORD, COMPASS
}
