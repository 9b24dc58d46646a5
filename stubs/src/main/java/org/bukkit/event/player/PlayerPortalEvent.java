// Bukkit stand-in.
package org.bukkit.event.player;

/**
 * Extends CancellablePlayerEvent directly; Bukkit's extends PlayerTeleportEvent.
 */
public class PlayerPortalEvent extends CancellablePlayerEvent {
}
