/*
 * Wires the plugin into the server when it is enabled. One PlayerListener receives player move and
 * held-item events, six chat commands get their executors, and the outgoing "mod_MPM" channel is
 * opened. The pose commands set or toggle a mode byte in data watcher slot 16, and the listener
 * resets that byte to 0 when movement should end the pose, so both sides share that slot.
 */
package noppes.mpm;

import noppes.mpm.commands.CommandDance;
import noppes.mpm.commands.CommandHug;
import noppes.mpm.commands.CommandLove;
import noppes.mpm.commands.CommandSing;
import noppes.mpm.commands.CommandSit;
import noppes.mpm.commands.CommandSleep;

import org.bukkit.event.Event;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.EventExecutor;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class MorePlayerModels extends JavaPlugin  {
    /**
     * Called when this plugin is enabled
     */
    @Override
    public void onEnable() {
        PluginManager pm = getServer().getPluginManager();

        PlayerListener playerListener = new PlayerListener();
        // Each registration uses an anonymous EventExecutor that casts the listener and event back
        // to their concrete types and calls the matching handler; one listener instance serves
        // both events.
        pm.registerEvent(PlayerMoveEvent.class, playerListener, EventPriority.NORMAL, new EventExecutor() {
            public void execute(Listener listener, Event event) {
                ((PlayerListener) listener).onPlayerMove((PlayerMoveEvent) event);
            }
        }, this);
        pm.registerEvent(PlayerItemHeldEvent.class, playerListener, EventPriority.NORMAL, new EventExecutor() {
            public void execute(Listener listener, Event event) {
                ((PlayerListener) listener).onItemChange((PlayerItemHeldEvent) event);
            }
        }, this);
        
        // Each name must be declared in the plugin description, since getCommand yields null for
        // names it does not know.
        getCommand("dance").setExecutor(new CommandDance());
        getCommand("hug").setExecutor(new CommandHug());
        getCommand("sit").setExecutor(new CommandSit());
        getCommand("sleep").setExecutor(new CommandSleep());
        getCommand("love").setExecutor(new CommandLove(this));
        getCommand("sing").setExecutor(new CommandSing());
        
		// CommandLove sends on this channel, and Bukkit lets a plugin send only on channels it
		// registered as outgoing.
		getServer().getMessenger().registerOutgoingPluginChannel(this,"mod_MPM");
        
        getLogger().info("MorePlayerModels plugin has been enabled");
    }
    
    /**
     * Called when this plugin is disabled
     */
    @Override
    public void onDisable() {
    	getLogger().info("MorePlayerModels plugin has been disabled");
    }
}
