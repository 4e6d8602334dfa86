// Stand-in of the game server: only what the plug-in calls.
package org.bukkit.craftbukkit.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.EntityPlayer;
import net.minecraft.server.World;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.plugin.java.JavaPlugin;

public class CraftPlayer implements CommandSender, Entity {
	private final String name;
	private final EntityPlayer handle;
	public Location location;
	/** The plugin messages this player's client received, in order. */
	public final List<byte[]> received = new ArrayList<byte[]>();

	public CraftPlayer(String name, World world, Location location) {
		this.name = name;
		this.handle = new EntityPlayer(world);
		this.location = location;
	}

	public String getName() { return name; }
	public EntityPlayer getHandle() { return handle; }
	public Location getLocation() { return location; }
	public boolean isSleeping() { return handle.sleeping; }
	public boolean isSprinting() { return handle.isSprinting(); }
	public Object getVehicle() { return handle.vehicle; }

	public void sendMessage(String text) {
		System.out.println("to " + name + ": " + text);
	}

	/** The other players in this world no farther than x, y and z on each axis. */
	public List<Entity> getNearbyEntities(double x, double y, double z) {
		List<Entity> list = new ArrayList<Entity>();
		// Only players are searched, where Bukkit returns entities of every kind.
		for (CraftPlayer other : handle.world.players.values()) {
			Location d = other.location.clone().subtract(location);
			if (other != this && Math.abs(d.getX()) <= x && Math.abs(d.getY()) <= y && Math.abs(d.getZ()) <= z)
				list.add(other);
		}
		return list;
	}

	public void sendPluginMessage(JavaPlugin plugin, String channel, byte[] bytes) {
		if (!plugin.getServer().getMessenger().isOutgoingChannelRegistered(plugin, channel))
			throw new IllegalArgumentException("channel " + channel + " is not registered");
		// Recorded on any registered outgoing channel, while CraftBukkit sends only on channels
		// the client listens on.
		received.add(bytes);
		System.out.println(name + " <- " + channel + " " + bytes.length + " bytes");
	}
}
