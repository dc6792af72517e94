// Stand-in for Bukkit's Material.
package org.bukkit;

/**
 * Only five materials exist here, unlike Bukkit, where any other name also resolves.
 */
public enum Material {
	STONE,
	DIRT,
	BREAD,
	DIAMOND,
	EMERALD;
}
