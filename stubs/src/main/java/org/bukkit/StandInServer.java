// Bukkit stand-in: a server that loads a plugin jar and fires the events typed on its input.
package org.bukkit;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer {
	public static final Map<String, Player> players = new HashMap<>();

	public static void main(String[] args) throws Exception {
		ClassLoader loader = new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, StandInServer.class.getClassLoader());
		String main = new FileConfiguration(loader.getResourceAsStream("plugin.yml")).getString("main");
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(main).newInstance();
		plugin.setEnabled(true);
		for (Scanner in = new Scanner(System.in); in.hasNextLine();) {
			try {
				fire(in.nextLine());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		plugin.setEnabled(false);
	}

	// EVENT PLAYER [REST]: REST is a join's permissions or a chat or command line
	public static boolean fire(String line) throws Exception {
		String[] words = line.split(" ", 3);
		String rest = words.length > 2 ? words[2] : "";
		// Needs a no-argument constructor; Bukkit's player events take their player in the
		// constructor.
		PlayerEvent event = (PlayerEvent) Class.forName("org.bukkit.event.player." + words[0]).newInstance();
		if (event instanceof PlayerJoinEvent) {
			Bukkit.getOnlinePlayers().remove(players.get(words[1]));
			players.put(words[1], new Player(words[1], rest.split(" ")));
			Bukkit.getOnlinePlayers().add(players.get(words[1]));
		}
		event.setPlayer(players.get(words[1]));
		try {
			event.getClass().getMethod("setMessage", String.class).invoke(event, rest);
		} catch (NoSuchMethodException e) {
		}
		Bukkit.getPluginManager().callEvent(event);
		boolean cancelled = event instanceof Cancellable && ((Cancellable) event).isCancelled();
		System.out.println(line + (event instanceof Cancellable ? cancelled ? ": cancelled" : ": allowed" : ""));
		return cancelled;
	}
}
