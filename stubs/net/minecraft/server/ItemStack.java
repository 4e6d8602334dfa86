// Stand-in of the game server: only what the plug-in calls.
package net.minecraft.server;

public class ItemStack {
	public final Block block;

	public ItemStack(Block block) {
		this.block = block;
	}
}
