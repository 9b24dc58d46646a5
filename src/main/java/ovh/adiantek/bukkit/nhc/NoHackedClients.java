/*
 * Gates each joining player until they type .help in chat, cancelling most of their actions
 * meanwhile. A synchronized identity map records who has typed it, and every listener checks it
 * first. Joining marks the player as not helped unless they hold a bypass permission. Chat and
 * command handlers let only login and register through, changing worlds while unhelped kicks the
 * player, and the other player events are cancelled with a reminder. A background writer thread,
 * restarted on each enable, repeats the reminder to unhelped players every three seconds.
 */
package ovh.adiantek.bukkit.nhc;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerAnimationEvent;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerBucketEmptyEvent;
import org.bukkit.event.player.PlayerBucketFillEvent;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerEditBookEvent;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.event.player.PlayerGameModeChangeEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerPortalEvent;
import org.bukkit.event.player.PlayerShearEntityEvent;
import org.bukkit.event.player.PlayerStatisticIncrementEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.event.player.PlayerToggleSprintEvent;
import org.bukkit.event.player.PlayerVelocityEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class NoHackedClients extends JavaPlugin implements Listener {
	private final Logger logger = getLogger();
	/**
	 * Keyed by Player object identity. A player with no entry counts as unhelped.
	 */
	private Map<Player, Boolean> helped = Collections.synchronizedMap(new IdentityHashMap<>());
	/**
	 * Volatile so the writer's loop sees a replacement thread and exits once onEnable assigns a
	 * new one.
	 */
	private volatile MessageWriter thread;

	public void onEnable() {
		Bukkit.getPluginManager().registerEvents(this, this);

		logger.info(getConfig().getString("logger.loaded"));

		// A writer left from an earlier enable is stopped with a Throwable whose stack-trace
		// printing does nothing, then destroyed. Errors from either call are swallowed so the new
		// writer still starts.
		if (thread != null && thread.isAlive()) {
			try {
				thread.stop(new Throwable() {
					@Override
					public void printStackTrace() {
					}

					@Override
					public void printStackTrace(PrintStream s) {
					}

					@Override
					public void printStackTrace(PrintWriter s) {
					}
				});
			} catch (Throwable e) {
			}
			try {
				thread.destroy();
			} catch (Throwable e) {
			}
		}
		thread = new MessageWriter();
		thread.start();
	}

	// Cancels the event and reminds the player to type .help until they have done so
	private void cancelUnhelped(PlayerEvent event) {
		// Helped players pass untouched, and a missing entry counts as false.
		if (helped.getOrDefault(event.getPlayer(), false)) {
			return;
		}
		// Events that do not implement Cancellable also pass, with no reminder sent.
		if (!(event instanceof Cancellable)) {
			return;
		}
		// The reminder goes out on every blocked event, so frequent events such as movement repeat
		// it many times.
		event.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("messages.typeHelp")));
		((Cancellable) event).setCancelled(true);
	}

	@EventHandler
	public void onAsyncPlayerChat(AsyncPlayerChatEvent e) {
		// Chat fires off the main thread, which is one reason the map is synchronized.
		if (helped.getOrDefault(e.getPlayer(), false)) {
			return;
		}
		// Only the exact text .help matches, so " .help" or ".HELP" does not. The .help message
		// itself is still cancelled below, since it does not start with /login.
		if (e.getMessage().equals(".help")) {
			helped.put(e.getPlayer(), true);
			e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("messages.thankYou")));
		}
		String l = e.getMessage().toLowerCase();
		// The check is on the lowercased text. For example, "/Register x" becomes "/register x"
		// and stays uncancelled, while any other chat from an unhelped player is cancelled.
		e.setCancelled(!l.startsWith("/login") && !l.startsWith("/register"));
	}

	@EventHandler
	public void onCommandPreprocess(PlayerCommandPreprocessEvent e) {
		if (helped.getOrDefault(e.getPlayer(), false)) {
			return;
		}
		// The leading slash is stripped before matching. For example, "/LOGIN pw" becomes "login
		// pw", which passes, while "/spawn" becomes "spawn" and is cancelled.
		String l = e.getMessage().toLowerCase();
		if (l.startsWith("/")) {
			l = l.substring(1);
		}
		e.setCancelled(!l.startsWith("login") && !l.startsWith("register"));
	}

	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		// Each join first resets the entry to false, so a Player object that is reused does not
		// keep an earlier true value.
		helped.put(e.getPlayer(), false);
		// Any one of the three permission nodes is enough to skip the gate entirely.
		if (e.getPlayer().hasPermission("nohackedclients") || e.getPlayer().hasPermission("nohackedclients.bypass")
				|| e.getPlayer().hasPermission("nohackedclients.*")) {
			helped.put(e.getPlayer(), true);
		}
	}

	@EventHandler
	public void onChangedWorld(PlayerChangedWorldEvent e) {
		if (helped.getOrDefault(e.getPlayer(), false)) {
			return;
		}
		// The kick message is sent as stored, without the & colour translation used for the chat
		// messages.
		e.getPlayer().kickPlayer(getConfig().getString("messages.kicked"));
	}

	@EventHandler
	public void onAnimation(PlayerAnimationEvent e) {
		cancelUnhelped(e);
	}

	@EventHandler
	public void onBedEnter(PlayerBedEnterEvent e) {
		cancelUnhelped(e);
	}

	@EventHandler
	public void onBucketEmpty(PlayerBucketEmptyEvent e) {
		cancelUnhelped(e);
	}

	@EventHandler
	public void onBucketFill(PlayerBucketFillEvent e) {
		cancelUnhelped(e);
	}

	@EventHandler
	public void onDropItem(PlayerDropItemEvent e) {
		cancelUnhelped(e);
	}

	@EventHandler
	public void onEditBook(PlayerEditBookEvent e) {
		cancelUnhelped(e);
	}

	@EventHandler
	public void onFish(PlayerFishEvent e) {
		cancelUnhelped(e);
	}

	@EventHandler
	public void onGameModeChange(PlayerGameModeChangeEvent e) {
		cancelUnhelped(e);
	}

	@EventHandler
	public void onInteractEntity(PlayerInteractEntityEvent e) {
		cancelUnhelped(e);
	}

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		cancelUnhelped(e);
	}

	@EventHandler
	public void onItemConsume(PlayerItemConsumeEvent e) {
		cancelUnhelped(e);
	}

	@EventHandler
	public void onItemHeld(PlayerItemHeldEvent e) {
		cancelUnhelped(e);
	}

	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		cancelUnhelped(e);
	}

	@EventHandler
	public void onPickupItem(PlayerPickupItemEvent e) {
		cancelUnhelped(e);
	}

	@EventHandler
	public void onPortal(PlayerPortalEvent e) {
		cancelUnhelped(e);
	}

	@EventHandler
	public void onShearEntity(PlayerShearEntityEvent e) {
		cancelUnhelped(e);
	}

	@EventHandler
	public void onStatisticIncrement(PlayerStatisticIncrementEvent e) {
		cancelUnhelped(e);
	}

	@EventHandler
	public void onTeleport(PlayerTeleportEvent e) {
		cancelUnhelped(e);
	}

	@EventHandler
	public void onToggleFlight(PlayerToggleFlightEvent e) {
		cancelUnhelped(e);
	}

	@EventHandler
	public void onToggleSneak(PlayerToggleSneakEvent e) {
		cancelUnhelped(e);
	}

	@EventHandler
	public void onToggleSprint(PlayerToggleSprintEvent e) {
		cancelUnhelped(e);
	}

	@EventHandler
	public void onVelocity(PlayerVelocityEvent e) {
		cancelUnhelped(e);
	}

	private class MessageWriter extends Thread {
		/**
		 * The reminder goes to every online player who is not marked as helped.
		 */
		private void sendHelpMessage() {
			// This runs on the writer thread and reads the shared map, like the event handlers do.
			for (Player p : Bukkit.getOnlinePlayers()) {
				if (helped.getOrDefault(p, false)) {
					continue;
				}
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("messages.typeHelp")));
			}
		}

		@Override
		public void run() {
			// The loop ends when the plugin is disabled, or when onEnable has put a newer writer
			// into the field.
			while (NoHackedClients.this.isEnabled() && thread == this) {
				// Any error while sending is swallowed so that one failure does not end the loop.
				try {
					sendHelpMessage();
				} catch (Throwable e) {
				}
				try {
					// The reminder repeats every 3000 ms. An interrupted sleep is ignored, and the
					// loop condition is checked again.
					sleep(3000);
				} catch (Throwable e) {
				}
			}
		}
	}
}
