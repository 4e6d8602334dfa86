// Stand-in of the game server: only what the plug-in calls.
package org.bukkit;

public class Location {
	private double x, y, z;
	private final float yaw;

	public Location(double x, double y, double z, float yaw) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.yaw = yaw;
	}

	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
	public float getYaw() { return yaw; }

	/** Takes other from this location itself, as the host does, and returns it. */
	public Location subtract(Location other) {
		x -= other.x;
		y -= other.y;
		z -= other.z;
		return this;
	}

	public Location clone() {
		return new Location(x, y, z, yaw);
	}
}
