// Stand-in of the game server: only what the plug-in calls.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/** Numbered slots of a player's data that the clients are sent. */
public class DataWatcher {
	private final Map<Integer, Object> slots = new HashMap<Integer, Object>();

	/** Registers a slot. */
	public void a(int id, Object value) { slots.put(id, value); }

	/**
	 * Unlike the game's DataWatcher, this adds a slot that was never registered.
	 */
	public void watch(int id, Object value) { slots.put(id, value); }

	public byte getByte(int id) { return (Byte) slots.get(id); }

	/** The item in a slot; NullPointerException for a slot that is not registered. */
	public ItemStack f(int id) { return (ItemStack) Objects.requireNonNull(slots.get(id)); }
}
