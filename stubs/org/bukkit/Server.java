// Stand-in of the game server: loads the plug-in from plugin.yml and plays typed lines to it.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.Block;
import net.minecraft.server.DataWatcher;
import net.minecraft.server.EntityPlayer;
import net.minecraft.server.ItemStack;
import net.minecraft.server.World;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.entity.CraftPlayer;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.messaging.Messenger;
import org.yaml.snakeyaml.Yaml;

/**
 * Bukkit's Server is an interface the host implements; this stub is a class that also loads the
 * plug-in and plays typed lines to it.
 */
public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final Messenger messenger = new Messenger();
	private final Map<String, Command> commands = new HashMap<String, Command>();
	public final World world = new World();
	private JavaPlugin plugin;
	private final CommandSender console = new CommandSender() {
		public void sendMessage(String text) {
			System.out.println("to console: " + text);
		}
	};

	public PluginManager getPluginManager() { return pluginManager; }
	public Messenger getMessenger() { return messenger; }

	/** Reads plugin.yml, creates the plug-in that main: names, hands it this server and its commands, and enables it. */
	@SuppressWarnings("unchecked")
	public static Server start() throws ReflectiveOperationException {
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		Server server = new Server();
		Map<String, Map<String, String>> declared = (Map<String, Map<String, String>>) description.get("commands");
		for (Map.Entry<String, Map<String, String>> entry : declared.entrySet())
			server.commands.put(entry.getKey(), new Command(entry.getValue().get("usage")));
		server.plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		server.plugin.initialize(server, server.commands);
		server.plugin.onEnable();
		return server;
	}

	/** Plays one typed line: see README. */
	public void play(String line) {
		String[] words = line.trim().split(" +");
		if (words[0].startsWith("/")) {
			command(console, words, 0);
			return;
		}
		boolean join = words[0].equals("join");
		String name = words[join ? 1 : 0], verb = join ? "join" : words[1];
		if (join)
			world.players.put(name, new CraftPlayer(name, world, location(words, 2, 0)));
		CraftPlayer player = world.players.get(name);
		EntityPlayer handle = player.getHandle();
		if (verb.startsWith("/"))
			command(player, words, 1);
		else if (verb.equals("move")) {
			Location to = location(words, 2, player.getLocation().getYaw());
			pluginManager.callEvent(new PlayerMoveEvent(player, player.getLocation(), to));
			// The player is always put at to once listeners return, whereas Bukkit honours a
			// cancelled PlayerMoveEvent.
			player.location = to;
		}
		else if (verb.equals("held"))
			pluginManager.callEvent(new PlayerItemHeldEvent(player, Integer.parseInt(words[2])));
		else if (verb.equals("give"))
			handle.inventory.items[0] = new ItemStack(new Block(words[2]));
		else if (verb.equals("sneak"))
			handle.sneaking = !handle.sneaking;
		else if (verb.equals("sprint"))
			handle.sprinting = !handle.sprinting;
		else if (verb.equals("sleep"))
			handle.sleeping = !handle.sleeping;
		else if (verb.equals("ride"))
			handle.vehicle = handle.vehicle == null ? "a horse" : null;
		DataWatcher watcher = handle.getDataWatcher();
		String item;
		try {
			item = watcher.f(30).block.name;
		} catch (NullPointerException e) {
			item = "-";
		}
		System.out.println(name + " mode=" + watcher.getByte(16) + " facing=" + watcher.getByte(17) + " item=" + item);
	}

	private void command(CommandSender sender, String[] words, int at) {
		String label = words[at].substring(1);
		Command command = commands.get(label);
		if (command == null)
			sender.sendMessage("Unknown command");
		else
			command.execute(sender, label, Arrays.copyOfRange(words, at + 1, words.length));
	}

	private static Location location(String[] words, int at, float yaw) {
		return new Location(Double.parseDouble(words[at]), Double.parseDouble(words[at + 1]), Double.parseDouble(words[at + 2]),
				words.length > at + 3 ? Float.parseFloat(words[at + 3]) : yaw);
	}

	/** Starts the server, plays lines from standard input until stop or the end, and disables the plug-in. */
	public static void main(String[] args) throws Exception {
		Server server = start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");)
			if (!line.trim().isEmpty())
				server.play(line);
		server.plugin.onDisable();
	}
}
