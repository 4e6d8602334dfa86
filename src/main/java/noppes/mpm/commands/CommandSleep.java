/*
 * Handles /sleep by toggling mode 2 in watcher slot 16. Unless the player is sleeping, sprinting
 * or riding, it also stores the player's facing in slot 17 as a quarter-turn index.
 */
package noppes.mpm.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.entity.CraftPlayer;

public class CommandSleep implements CommandExecutor {

	/**
	 * Sleep and Rotate
	 */
    @Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(!(sender instanceof CraftPlayer))
			return false;
		CraftPlayer player = (CraftPlayer) sender;
        
        if(player.isSleeping() || player.isSprinting() || player.getVehicle() != null){
        	player.getHandle().getDataWatcher().watch(16, (byte)0);
        }
        else{
        	int state = player.getHandle().getDataWatcher().getByte(16);
        	// The facing below is written even when this toggle turns mode 2 off.
        	player.getHandle().getDataWatcher().watch(16, (byte)(state == 2?0:2));
        	
        	// normalize the yaw and store it as a quarter-turn index
        	float rotation = player.getLocation().getYaw();
        	while(rotation < 0)
        		rotation += 360;
        	while(rotation > 360)
        		rotation -= 360;
        	// Adding 45 before dividing by 90 rounds to the nearest quarter turn. Yaw 100 gives
        	// 145/90 = 1 and yaw 320 gives 365/90 = 4, so the index runs from 0 to 4, and 0 and 4
        	// point the same way.
        	int rotate = (int) ((rotation + 45) / 90);
        	player.getHandle().getDataWatcher().watch(17, (byte)rotate);
        }
		return true;
	}
}
