// Bukkit stand-in.
package org.bukkit.event.player;

/**
 * Lacks Bukkit's format and recipients.
 */
public class AsyncPlayerChatEvent extends CancellablePlayerEvent {
	private String message;

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
