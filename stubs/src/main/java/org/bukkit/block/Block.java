// Stand-in for Bukkit's block.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.World;

public record Block(World getWorld, Material getType) {
}
