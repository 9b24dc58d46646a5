// Bukkit stand-in.
package org.bukkit.event.player;

/**
 * Empty; Bukkit's extends PlayerBucketEvent.
 */
public class PlayerBucketEmptyEvent extends CancellablePlayerEvent {
}
