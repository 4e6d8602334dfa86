// Stand-in of the game server: only what the plug-in calls.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.craftbukkit.entity.CraftPlayer;
import org.bukkit.event.Event;

/**
 * Lacks Bukkit's setCancelled and setTo.
 */
public class PlayerMoveEvent extends Event {
	private final CraftPlayer player;
	private final Location from, to;

	public PlayerMoveEvent(CraftPlayer player, Location from, Location to) {
		this.player = player;
		this.from = from;
		this.to = to;
	}

	public CraftPlayer getPlayer() { return player; }
	public Location getFrom() { return from; }
	public Location getTo() { return to; }
}
