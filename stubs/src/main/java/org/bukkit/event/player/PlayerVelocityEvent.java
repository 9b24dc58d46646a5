// Bukkit stand-in.
package org.bukkit.event.player;

/**
 * Empty; Bukkit's also gives the velocity.
 */
public class PlayerVelocityEvent extends CancellablePlayerEvent {
}
