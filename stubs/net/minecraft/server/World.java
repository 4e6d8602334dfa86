// Stand-in of the game server: only what the plug-in calls.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.craftbukkit.entity.CraftPlayer;

public class World {
	/** The players in this world by name. */
	public final Map<String, CraftPlayer> players = new LinkedHashMap<String, CraftPlayer>();

	/** No sound device here: the sound is printed. */
	public void makeSound(double x, double y, double z, String name, float volume, float pitch) {
		System.out.println("sound " + name + " at " + x + " " + y + " " + z + " volume " + volume + " pitch " + pitch);
	}
}
