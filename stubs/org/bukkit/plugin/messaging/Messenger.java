// Stand-in of the game server: only what the plug-in calls.
package org.bukkit.plugin.messaging;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.plugin.java.JavaPlugin;

public class Messenger {
	private final Set<List<Object>> outgoing = new HashSet<List<Object>>();

	/**
	 * Unlike Bukkit, no check of plugin or channel name.
	 */
	public void registerOutgoingPluginChannel(JavaPlugin plugin, String channel) {
		outgoing.add(Arrays.<Object>asList(plugin, channel));
	}

	public boolean isOutgoingChannelRegistered(JavaPlugin plugin, String channel) {
		return outgoing.contains(Arrays.<Object>asList(plugin, channel));
	}
}
