// Bukkit stand-in.
package org.bukkit.event.player;

/**
 * Empty; Bukkit's also gives the action, item and block.
 */
public class PlayerInteractEvent extends CancellablePlayerEvent {
}
