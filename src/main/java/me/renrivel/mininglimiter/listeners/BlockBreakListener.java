/*
 * Each break event is matched by name: the block's world name against the enabled-world list, and
 * its material's enum name (such as DIAMOND_ORE) against the disabled-block list.
 */
package me.renrivel.mininglimiter.listeners;

import me.renrivel.mininglimiter.MiningLimiter;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

/**
 * Cancels the breaking of disabled blocks in enabled worlds while the plugin is enabled.
 */
public class BlockBreakListener implements Listener {

    private MiningLimiter plugin;

    public BlockBreakListener(MiningLimiter plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onBlockBreak(BlockBreakEvent e) {
        // With the plugin off, && short-circuits before either list is read.
        if (plugin.isPluginEnabled() && plugin.getEnabledWorlds().contains(e.getBlock().getWorld().getName())
                && plugin.getDisabledBlocks().contains(e.getBlock().getType().name())) {
            e.setCancelled(true);
        }
    }

}
