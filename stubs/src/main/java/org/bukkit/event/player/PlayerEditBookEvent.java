// Bukkit stand-in.
package org.bukkit.event.player;

/**
 * Empty; Bukkit's also gives the old and new book meta.
 */
public class PlayerEditBookEvent extends CancellablePlayerEvent {
}
