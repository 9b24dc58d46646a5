// Bukkit stand-in.
package org.bukkit.event.player;

/**
 * Empty; Bukkit's also gives the catch and fishing state.
 */
public class PlayerFishEvent extends CancellablePlayerEvent {
}
