// Bukkit stand-in.
package org.bukkit.event.player;

/**
 * Empty; Bukkit's also gives the clicked entity.
 */
public class PlayerInteractEntityEvent extends CancellablePlayerEvent {
}
