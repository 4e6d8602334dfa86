/*
 * Handles /love by sending seven heart particle descriptions over the "mod_MPM" channel to the
 * sender and to every player within 64 blocks on each axis. Each message is written with an
 * ObjectOutputStream, so the receiver must read it with an ObjectInputStream in the same field
 * order.
 */
package noppes.mpm.commands;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.util.List;
import java.util.Random;

import noppes.mpm.MorePlayerModels;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.entity.CraftPlayer;
import org.bukkit.entity.Entity;

public class CommandLove implements CommandExecutor {
	
	/**
	 * Passed as the sending plugin to sendPluginMessage.
	 */
	private MorePlayerModels plugin;
	public CommandLove(MorePlayerModels plugin){
		this.plugin = plugin;
	}
	
	/**
	 * Love
	 */
    @Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(!(sender instanceof CraftPlayer))
			return false;
		CraftPlayer player = (CraftPlayer) sender;
		
		// The sender is added to the list because getNearbyEntities does not include the entity it
		// is called on.
		List<Entity> list = player.getNearbyEntities(64,64,64);
		list.add(player);
		Random rand = new Random();
		for(int i = 0; i < 7; i++){
			 try {
				Location loc = player.getLocation();
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				ObjectOutput out = new ObjectOutputStream(bytes);
		            
				out.writeUTF("heart");

				// The x and z offsets fall in [-0.9, 0.9); for example, nextDouble 0.75 gives
				// 0.75*1.8-0.9 = +0.45. The y value lies 0.5 to 2.4 above the feet, and the last
				// three doubles are Gaussian velocities with deviation 0.02.
				out.writeDouble(loc.getX() + rand.nextDouble() * 0.9D * 2.0D - 0.9D);
				out.writeDouble(loc.getY() + 0.5D + rand.nextDouble() * 1.9D);
				out.writeDouble(loc.getZ() + rand.nextDouble() * 0.9D * 2.0D - 0.9D);
				out.writeDouble(rand.nextGaussian() * 0.02D);
				out.writeDouble(rand.nextGaussian() * 0.02D);
				out.writeDouble(rand.nextGaussian() * 0.02D);
					
				out.close();
				// Only players can receive plugin messages, so other entities in range are
				// skipped.
				for(Entity ent : list){
					if(!(ent instanceof CraftPlayer))
						continue;
					CraftPlayer cp = (CraftPlayer)ent;
					cp.sendPluginMessage(this.plugin, "mod_MPM", bytes.toByteArray());
				}
				out.close();
		     } catch (IOException e) {
		            e.printStackTrace();
		     }
		}
		return true;
	}

}
