// Stand-in for Bukkit's plug-in, with config.yml in its data folder.
package org.bukkit.plugin.java;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.Callable;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private Server server;
    private PluginDescriptionFile description;
    private Path configFile;
    private FileConfiguration config;

    public void init(Server server, PluginDescriptionFile description, Path dataFolder) {
        this.server = server;
        this.description = description;
        this.configFile = dataFolder.resolve("config.yml");
        reloadConfig();
    }

    /**
     * Abstract here; Bukkit's is an empty method.
     */
    public abstract void onEnable();

    public Server getServer() { return server; }

    public PluginDescriptionFile getDescription() { return description; }

    public Command getCommand(String name) { return server.getPluginCommand(name); }

    public FileConfiguration getConfig() { return config; }

    public void reloadConfig() {
        Yaml yaml = new Yaml();
        // A malformed file throws here; Bukkit logs it and loads no values.
        Map<String, Object> values = Files.exists(configFile) ? yaml.load(io(() -> Files.readString(configFile))) : null;
        config = new FileConfiguration(values, yaml.load(getClass().getResourceAsStream("/config.yml")));
    }

    public void saveDefaultConfig() {
        if (!Files.exists(configFile)) {
            io(() -> Files.createDirectories(configFile.getParent()));
            io(() -> Files.copy(getClass().getResourceAsStream("/config.yml"), configFile));
        }
    }

    /**
     * Write failures throw IllegalStateException; Bukkit's saveConfig logs them.
     */
    public void saveConfig() { io(() -> Files.writeString(configFile, config.saveToString())); }

    private static <T> T io(Callable<T> call) {
        try {
            return call.call();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
