// Bukkit stand-in.
package org.bukkit.event.player;

/**
 * Empty; Bukkit's also tells whether sneaking starts.
 */
public class PlayerToggleSneakEvent extends CancellablePlayerEvent {
}
