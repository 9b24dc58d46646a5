// Bukkit stand-in.
package org.bukkit.event.player;

import org.bukkit.event.Cancellable;

public abstract class CancellablePlayerEvent extends PlayerEvent implements Cancellable {
	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
