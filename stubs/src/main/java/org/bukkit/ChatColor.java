// Stand-in for Bukkit's chat colours.
package org.bukkit;

public enum ChatColor {
    /**
     * Only four of Bukkit's many colours exist here.
     */
    GREEN('a'), RED('c'), GRAY('7'), DARK_GRAY('8');

    private final char code;

    ChatColor(char code) { this.code = code; }

    @Override
    public String toString() { return "\u00a7" + code; }
}
