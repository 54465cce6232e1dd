package org.bukkit.event;

/**
 * Stand-in for the Bukkit API's marker of a class holding EventHandler methods.
 */
public interface Listener {
}
