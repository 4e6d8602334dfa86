/*
 * Handles /sing by playing a harp note at the player's position; an optional first argument picks
 * the note.
 */
package noppes.mpm.commands;

import java.util.Random;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.entity.CraftPlayer;

public class CommandSing implements CommandExecutor{
	/**
	 * Sing
	 */
    @Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		if(!(sender instanceof CraftPlayer))
			return false;
		CraftPlayer player = (CraftPlayer) sender;
		
		// The default is a random note from 0 to 24. A non-numeric argument leaves that random
		// value in place.
		int note = new Random().nextInt(25);
		if(args.length > 0){
			try {
	            note = Integer.parseInt(args[0]);
	        } catch (NumberFormatException e) {
	           
	        }
		}
		Location loc = player.getLocation();
		
		// Pitch doubles every 12 steps, centred on note 12: note 12 gives 2^0 = 1.0, note 24 gives
		// 2.0 and note 0 gives 0.5. Numbers outside 0..24 are used as given.
		float pitch = (float) Math.pow(2.0D, ((note - 12) / 12.0D));
		
		player.getHandle().world.makeSound(loc.getX(), loc.getY(), loc.getZ(), "note.harp", 3F, pitch);
		
		return true;
	}

}
