// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.util.logging.Logger;

import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	private volatile boolean enabled;
	// The config.yml in the plugin's jar
	private final FileConfiguration config = new FileConfiguration(getClass().getResourceAsStream("/config.yml"));

	public Logger getLogger() {
		return Logger.getLogger(getClass().getName());
	}

	public FileConfiguration getConfig() {
		return config;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		// Disabling calls nothing here, where Bukkit calls onDisable.
		if (enabled) {
			onEnable();
		}
	}

	public void onEnable() {
	}
}
