// Bukkit stand-in.
package org.bukkit.event.player;

/**
 * Empty; Bukkit's also gives the sheared entity.
 */
public class PlayerShearEntityEvent extends CancellablePlayerEvent {
}
