// Bukkit stand-in.
package org.bukkit.event.player;

/**
 * Empty; Bukkit's also gives the animation type.
 */
public class PlayerAnimationEvent extends CancellablePlayerEvent {
}
