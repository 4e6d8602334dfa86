/*
 * Handles /dance by toggling the sending player's mode byte in watcher slot 16 between 3 and 0.
 */
package noppes.mpm.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.entity.CraftPlayer;

public class CommandDance implements CommandExecutor {
	/**
	 * Dance
	 */
    @Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(!(sender instanceof CraftPlayer))
			return false;
		CraftPlayer player = (CraftPlayer) sender;
        // Sleeping, sprinting or riding forces mode 0 instead of toggling. Otherwise a current 3
        // becomes 0, and any other value, including another pose, becomes 3.
        if(player.isSleeping() || player.isSprinting() || player.getVehicle() != null)
        	player.getHandle().getDataWatcher().watch(16, (byte)0);
        else{
        	int state = player.getHandle().getDataWatcher().getByte(16);
        	player.getHandle().getDataWatcher().watch(16, (byte)(state == 3?0:3));
        }

		return true;
	}

}
