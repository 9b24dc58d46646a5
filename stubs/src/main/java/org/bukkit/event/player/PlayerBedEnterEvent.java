// Bukkit stand-in.
package org.bukkit.event.player;

/**
 * Empty; Bukkit's also gives the bed block.
 */
public class PlayerBedEnterEvent extends CancellablePlayerEvent {
}
