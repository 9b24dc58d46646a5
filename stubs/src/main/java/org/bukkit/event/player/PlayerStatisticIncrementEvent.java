// Bukkit stand-in.
package org.bukkit.event.player;

/**
 * Empty; Bukkit's also gives the statistic and its values.
 */
public class PlayerStatisticIncrementEvent extends CancellablePlayerEvent {
}
