// Bukkit stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public abstract class PlayerEvent {
	private Player player;

	public Player getPlayer() {
		return player;
	}

	/**
	 * Bukkit's PlayerEvent has no such setter; its constructor sets the player.
	 */
	public void setPlayer(Player player) {
		this.player = player;
	}
}
