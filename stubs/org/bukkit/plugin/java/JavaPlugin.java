// Stand-in of the game server: only what the plug-in calls.
package org.bukkit.plugin.java;

import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;

public abstract class JavaPlugin {
	private Server server;
	private Map<String, Command> commands;

	/** The server hands the plug-in itself and the commands of plugin.yml before onEnable. */
	public void initialize(Server server, Map<String, Command> commands) {
		this.server = server;
		this.commands = commands;
	}

	public Server getServer() { return server; }

	/** The command declared under name in plugin.yml, or null. */
	public Command getCommand(String name) { return commands.get(name); }

	/**
	 * This is a plain logger named after the class, not Bukkit's plugin-prefixed one.
	 */
	public Logger getLogger() { return Logger.getLogger(getClass().getName()); }

	public void onEnable() {}

	public void onDisable() {}
}
