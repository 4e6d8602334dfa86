// Stand-in of the game server: only what the plug-in calls.
package org.bukkit.event.player;

import org.bukkit.craftbukkit.entity.CraftPlayer;
import org.bukkit.event.Event;

public class PlayerItemHeldEvent extends Event {
	private final CraftPlayer player;
	private final int newSlot;

	public PlayerItemHeldEvent(CraftPlayer player, int newSlot) {
		this.player = player;
		this.newSlot = newSlot;
	}

	public CraftPlayer getPlayer() { return player; }
	public int getNewSlot() { return newSlot; }
}
