// Bukkit stand-in.
package org.bukkit.event.player;

/**
 * Empty; Bukkit's also tells whether flying starts.
 */
public class PlayerToggleFlightEvent extends CancellablePlayerEvent {
}
