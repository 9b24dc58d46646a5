// Bukkit stand-in: a player who prints and keeps what they receive.
package org.bukkit.entity;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.Bukkit;

public class Player {
	public final List<String> received = new CopyOnWriteArrayList<>();
	private final String name;
	private final List<String> permissions;

	public Player(String name, String... permissions) {
		this.name = name;
		this.permissions = Arrays.asList(permissions);
	}

	public void sendMessage(String message) {
		received.add(message);
		System.out.println(name + " <- " + message);
	}

	/**
	 * Unlike Bukkit's disconnect, only unlists the player and records a message.
	 */
	public void kickPlayer(String message) {
		Bukkit.getOnlinePlayers().remove(this);
		sendMessage("kicked: " + message);
	}

	public boolean hasPermission(String name) {
		return permissions.contains(name);
	}
}
