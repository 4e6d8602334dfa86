// Stand-in of the game server: only what the plug-in calls.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String text);
}
