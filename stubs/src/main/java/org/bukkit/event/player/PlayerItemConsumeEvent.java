// Bukkit stand-in.
package org.bukkit.event.player;

/**
 * Empty; Bukkit's also gives the item consumed.
 */
public class PlayerItemConsumeEvent extends CancellablePlayerEvent {
}
