// Stand-in of the game server: only what the plug-in calls.
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	/** Each entry: the event class, the listener, the executor. */
	private final List<Object[]> registered = new ArrayList<Object[]>();

	public void registerEvent(Class<? extends Event> event, Listener listener, EventPriority priority, EventExecutor executor, JavaPlugin plugin) {
		// Priority and plugin are ignored, and handlers run in registration order.
		registered.add(new Object[] {event, listener, executor});
	}

	/** Runs each executor registered for the event's class with its listener. */
	public void callEvent(Event event) {
		for (Object[] entry : registered)
			if (entry[0] == event.getClass())
				((EventExecutor) entry[2]).execute((Listener) entry[1], event);
	}
}
