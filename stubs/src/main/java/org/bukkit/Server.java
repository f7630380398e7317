// Stand-in for a Bukkit server: enables the plug-in that plugin.yml names, then runs console lines.
package org.bukkit;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * A class here, whereas Bukkit's Server is an interface; it registers each command and alias from
 * plugin.yml itself.
 */
public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Command> commands = new HashMap<>();
    private final Map<String, Player> players = new HashMap<>();
    private final CommandSender console = new CommandSender();

    public Server(Path root) throws ReflectiveOperationException {
        Map<String, Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        ((Map<String, Map<String, List<String>>>) yml.get("commands")).forEach((name, properties) -> {
            Command command = new Command();
            commands.put(name, command);
            properties.get("aliases").forEach(alias -> commands.put(alias, command));
        });
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
        plugin.init(this, new PluginDescriptionFile(String.valueOf(yml.get("version"))),
                root.resolve("plugins/" + yml.get("name")));
        // Only onEnable runs; Bukkit calls onLoad first.
        plugin.onEnable();
    }

    public PluginManager getPluginManager() { return pluginManager; }

    public Command getPluginCommand(String name) { return commands.get(name); }

    public void dispatch(String line) throws ReflectiveOperationException {
        String[] words = line.trim().split(" +");
        // A player's label follows its name and a slash.
        int at = words.length > 1 && words[1].startsWith("/") ? 1 : 0;
        String label = words[at].substring(at);
        Command command = commands.get(label.toLowerCase());
        if (words.length == 4 && words[1].equals("break")) {
            BlockBreakEvent event = new BlockBreakEvent(new Block(() -> words[2], Material.valueOf(words[3])));
            pluginManager.callEvent(event);
            System.out.println(words[0] + (event.isCancelled() ? " could not break " : " broke ") + words[3]);
        } else if (words[0].equals("op") || words[0].equals("deop")) {
            players.computeIfAbsent(words[1], Player::new).setOp(words[0].equals("op"));
        } else if (command != null) {
            CommandSender sender = at == 1 ? players.computeIfAbsent(words[0], Player::new) : console;
            command.execute(sender, label, Arrays.copyOfRange(words, at + 1, words.length));
        }
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        Server server = new Server(Path.of("."));
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            server.dispatch(in.nextLine());
        }
    }
}
