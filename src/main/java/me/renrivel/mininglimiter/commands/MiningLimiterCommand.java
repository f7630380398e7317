/*
 * Handles the mininglimiter command for players. The first argument picks a subcommand, each
 * guarded by a permission, and the state-changing ones call back into the MiningLimiter instance
 * passed in at construction. Enable, disable and toggle go through plugin methods that reload the
 * config, write the enabled flag and save it, so the change survives a restart. Reload re-reads
 * the config into the plugin's cached fields, while help and unknown input only send chat
 * messages.
 */
package me.renrivel.mininglimiter.commands;

import me.renrivel.mininglimiter.MiningLimiter;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MiningLimiterCommand implements CommandExecutor {

    /**
     * Every subcommand reads or changes the cached state held on this plugin instance rather than
     * the config directly.
     */
    private MiningLimiter plugin;

    public MiningLimiterCommand(MiningLimiter plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Non-player senders, such as the console, fall through and get no reply.
        if (sender instanceof Player) {
            Player p = (Player) sender;
            if (args.length > 0) {

                // Lowercasing makes subcommands case-insensitive, so "Toggle" matches "toggle".
                // Arguments after the first are ignored.
                switch (args[0].toLowerCase()) {

                    case "help":
                        if (p.hasPermission("mininglimiter.help")) {
                            showHelpMenu(p);
                        } else {
                            showNoPermissionMessage(p);
                        }
                        break;

                    case "enable":
                        // The single permission mininglimiter.toggle gates enable, disable and
                        // toggle alike.
                        if (p.hasPermission("mininglimiter.toggle")) {
                            plugin.setPluginEnabled();
                            p.sendMessage(ChatColor.GREEN + "MiningLimiter is now enabled.");
                        } else {
                            showNoPermissionMessage(p);
                        }
                        break;

                    case "disable":
                        if (p.hasPermission("mininglimiter.toggle")) {
                            plugin.setPluginDisabled();
                            p.sendMessage(ChatColor.RED + "MiningLimiter is now disabled.");
                        } else {
                            showNoPermissionMessage(p);
                        }
                        break;

                    case "toggle":
                        if (p.hasPermission("mininglimiter.toggle")) {
                            // The choice comes from the cached flag, not the file, so a hand edit
                            // to the config is only seen after a reload.
                            if (plugin.isPluginEnabled()) {
                                plugin.setPluginDisabled();
                                p.sendMessage(ChatColor.RED + "MiningLimiter is now disabled.");
                            } else {
                                plugin.setPluginEnabled();
                                p.sendMessage(ChatColor.GREEN + "MiningLimiter is now enabled.");
                            }
                        } else {
                            showNoPermissionMessage(p);
                        }
                        break;

                    case "reload":
                        if (p.hasPermission("mininglimiter.reload")) {
                            // Replaces the cached enabled flag and the world and block lists with
                            // freshly read config values.
                            plugin.onConfigReload();
                            p.sendMessage(ChatColor.GREEN + "MiningLimiter reloaded!");
                        } else {
                            showNoPermissionMessage(p);
                        }
                        break;

                    default:
                        p.sendMessage(ChatColor.RED + "Unknown command.");
                        break;

                }

            } else {
                // With no arguments, the help menu is shown without a permission check, unlike the
                // help subcommand.
                showHelpMenu(p);
            }
        }
        // Returning true on every path keeps Bukkit from printing the command's usage text.
        return true;
    }

    /**
     * Sends a header with the version the plugin cached from its description, followed by one line
     * per subcommand.
     */
    public void showHelpMenu(Player p) {
        p.sendMessage(ChatColor.GRAY + "-------[" + ChatColor.GREEN +
                " MiningLimiter (v" + plugin.getPluginVersion() + ") " +
                ChatColor.GRAY + "]-------"
        );
        p.sendMessage(ChatColor.GREEN + "/ml help " + ChatColor.DARK_GRAY + "-" +
                ChatColor.GRAY + " Displays this menu"
        );
        p.sendMessage(ChatColor.GREEN + "/ml enable " + ChatColor.DARK_GRAY + "-" +
                ChatColor.GRAY + " Enables the plugin"
        );
        p.sendMessage(ChatColor.GREEN + "/ml disable " + ChatColor.DARK_GRAY + "-" +
                ChatColor.GRAY + " Disables the plugin"
        );
        p.sendMessage(ChatColor.GREEN + "/ml toggle " + ChatColor.DARK_GRAY + "-" +
                ChatColor.GRAY + " Toggles the plugin on/off"
        );
        p.sendMessage(ChatColor.GREEN + "/ml reload " + ChatColor.DARK_GRAY + "-" +
                ChatColor.GRAY + " Reloads the plugin"
        );
    }

    public void showNoPermissionMessage(Player p) {
        p.sendMessage(ChatColor.RED + "Insufficient permissions!");
    }

}
