// Bukkit stand-in.
package org.bukkit.event.player;

/**
 * Empty; Bukkit's also gives the previous and new slot.
 */
public class PlayerItemHeldEvent extends CancellablePlayerEvent {
}
