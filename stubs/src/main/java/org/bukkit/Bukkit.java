// Bukkit stand-in.
package org.bukkit;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
	private static final PluginManager pluginManager = new PluginManager();
	private static final List<Player> onlinePlayers = new CopyOnWriteArrayList<>();

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * Mutable, unlike Bukkit's unmodifiable online-player view.
	 */
	public static List<Player> getOnlinePlayers() {
		return onlinePlayers;
	}
}
