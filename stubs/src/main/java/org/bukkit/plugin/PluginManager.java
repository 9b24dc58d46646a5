// Bukkit stand-in: passes events to the listeners of enabled plugins.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final Map<Listener, JavaPlugin> listeners = new HashMap<>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.put(listener, plugin);
	}

	// Runs the @EventHandler methods that take exactly the event's class
	public void callEvent(PlayerEvent event) throws ReflectiveOperationException {
		// Listeners run in map order here, not in Bukkit's priority order.
		for (Listener listener : listeners.keySet()) {
			for (Method method : listener.getClass().getMethods()) {
				if (listeners.get(listener).isEnabled() && method.isAnnotationPresent(EventHandler.class)
						&& method.getParameterTypes()[0] == event.getClass()) {
					method.invoke(listener, event);
				}
			}
		}
	}
}
