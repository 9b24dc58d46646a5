// Bukkit stand-in.
package org.bukkit.event.player;

/**
 * Empty; Bukkit's also tells whether sprinting starts.
 */
public class PlayerToggleSprintEvent extends CancellablePlayerEvent {
}
