// Stand-in of the game server: only what the plug-in calls.
package net.minecraft.server;

public class Block {
	public static final Block DIRT = new Block("dirt");
	public final String name;

	public Block(String name) {
		this.name = name;
	}
}
