package me.renrivel.mininglimiter;

import java.util.List;

import me.renrivel.mininglimiter.commands.MiningLimiterCommand;
import me.renrivel.mininglimiter.listeners.BlockBreakListener;

import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Config values are cached in these fields so listeners and commands avoid reading the config each
 * time. After startup, worlds and blocks change only through onConfigReload.
 */
public final class MiningLimiter extends JavaPlugin {

    private boolean enabled;
    private String version;
    private List<String> enabledWorlds;
    private List<String> disabledBlocks;

    @Override
    public void onEnable() {
        // Load config file
        getConfig().options().copyDefaults();
        saveDefaultConfig();

        // Set instance variables from config
        enabled = getConfig().getBoolean("enabled");
        // A key absent from both the file and the bundled defaults reads as an empty list. A
        // missing "enabled" reads as false.
        enabledWorlds = getConfig().getStringList("enabled_worlds");
        disabledBlocks = getConfig().getStringList("disabled_blocks");
        version = getDescription().getVersion();

        // Register block break event listener
        getServer().getPluginManager().registerEvents(new BlockBreakListener(this), this);

        // Register mininglimiter command
        this.getCommand("mininglimiter").setExecutor(new MiningLimiterCommand(this));

        // Print plugin load message to console
        System.out.println(ChatColor.GREEN + "MiningLimiter has loaded!");
    }

    // Get enabled instance variable
    public boolean isPluginEnabled() { return enabled; }

    // Set plugin instance and config variable to true
    public void setPluginEnabled() {
        // Reloading first means the save writes back the file's current contents, so edits made on
        // disk since startup survive and only "enabled" changes.
        reloadConfig();
        getConfig().set("enabled", true);
        this.saveConfig();
        // Only the enabled flag is refreshed here; worlds and blocks keep their values from
        // startup or the last reload.
        this.enabled = true;
    }

    // Set plugin instance and config variable to false
    public void setPluginDisabled() {
        reloadConfig();
        getConfig().set("enabled", false);
        this.saveConfig();
        this.enabled = false;
    }

    // Get plugin version
    public String getPluginVersion() { return version; }

    // Get list of enabled worlds
    public List<String> getEnabledWorlds() { return enabledWorlds; }

    // Get list of disabled blocks
    public List<String> getDisabledBlocks() { return disabledBlocks; }

    // Updates all instance variables with the config data
    public void onConfigReload() {
        reloadConfig();
        enabled = getConfig().getBoolean("enabled");
        enabledWorlds = getConfig().getStringList("enabled_worlds");
        disabledBlocks = getConfig().getStringList("disabled_blocks");
        version = getDescription().getVersion();
    }

}
