// Stand-in for Bukkit's command sender; as it stands, the console.
package org.bukkit.command;

public class CommandSender {
    public void sendMessage(String message) { System.out.println(message); }
}
