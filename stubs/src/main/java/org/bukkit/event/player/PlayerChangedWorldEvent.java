// Bukkit stand-in.
package org.bukkit.event.player;

/**
 * Empty; Bukkit's also gives the world left.
 */
public class PlayerChangedWorldEvent extends PlayerEvent {
}
