// Stand-in for Bukkit's player: an operator holds every permission, others none.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
    private final String name;
    private boolean op;

    public Player(String name) { this.name = name; }

    public void setOp(boolean op) { this.op = op; }

    public boolean hasPermission(String permission) { return op; }

    @Override
    public void sendMessage(String message) { super.sendMessage("[" + name + "] " + message); }
}
