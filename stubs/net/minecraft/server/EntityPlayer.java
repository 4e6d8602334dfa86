// Stand-in of the game server: only what the plug-in calls.
package net.minecraft.server;

public class EntityPlayer {
	public static class PlayerInventory {
		public final ItemStack[] items = new ItemStack[36];
	}

	private final DataWatcher dataWatcher = new DataWatcher();
	public final PlayerInventory inventory = new PlayerInventory();
	public final World world;
	/** What the player rides, or null. */
	public Object vehicle;
	public boolean sleeping, sneaking, sprinting;

	public EntityPlayer(World world) {
		this.world = world;
		dataWatcher.a(16, (byte) 0);
		dataWatcher.a(17, (byte) 0);
	}

	public DataWatcher getDataWatcher() { return dataWatcher; }
	public boolean isSneaking() { return sneaking; }
	public boolean isSprinting() { return sprinting; }
}
