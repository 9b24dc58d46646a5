// Bukkit stand-in.
package org.bukkit.event.player;

/**
 * Empty; Bukkit's also gives the new game mode.
 */
public class PlayerGameModeChangeEvent extends CancellablePlayerEvent {
}
