package noppes.mpm;

import net.minecraft.server.Block;
import net.minecraft.server.EntityPlayer;
import net.minecraft.server.ItemStack;

import org.bukkit.Location;
import org.bukkit.craftbukkit.entity.CraftPlayer;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.player.PlayerMoveEvent;

public class PlayerListener implements Listener{
	/**
     * Called when a player moves
     *
     * @param event
     */
    public void onPlayerMove(PlayerMoveEvent event) {
        EntityPlayer player = ((CraftPlayer)event.getPlayer()).getHandle();
        // Byte 16 holds the mode the commands set: 0 none, 1 sit, 2 sleep, 3 dance, 4 hug.
        int state = player.getDataWatcher().getByte(16);

        if(state == 0)
        	return;

    	Location to = event.getTo();
    	Location from = event.getFrom();
    	Location move = to.clone().subtract(from);
    	
    	// Squared distances: a 0.1 block step gives 0.01, which is above the 0.005 threshold.
    	double horizontalSquared = move.getX() * move.getX() + move.getZ() * move.getZ() ;
    	double verticalSquared   = move.getY() * move.getY();
    	
    	if((player.vehicle !=  null && state > 0) || (verticalSquared > 0.01 && state != 4 && state != 1) || player.sleeping){
    		player.getDataWatcher().watch(16, (byte)0); //removes modes on mount/rotate
    	}
    	// state was read before the writes above, so these checks still use the mode held at the
    	// start of the move. A squared 0.1 is about 0.32 blocks.
    	if(player.vehicle !=  null || (verticalSquared > 0.1 && state != 4 && state != 1) || player.sleeping){
    		player.getDataWatcher().watch(16, (byte)0); //removes modes on mount/rotate
    	} else if(state == 1 || state == 3){
    		// A sneaking player keeps sitting or dancing while moving.
    		if(!player.isSneaking() && (horizontalSquared > 0.005 || horizontalSquared > 0.25)){
    			player.getDataWatcher().watch(16, (byte)0);
    		}
    	} else if(state == 2){
    		if(horizontalSquared > 0.005){
    			player.getDataWatcher().watch(16, (byte)0);
    		}
    	} else if(state == 4){
    		// Hug ends on sprinting only, not on walking.
    		if(player.isSprinting()){
    			player.getDataWatcher().watch(16, (byte)0);
    		}
    	}
    }
    /**
     * Called when an item changes
     *
     * @param event
     */
    public void onItemChange(PlayerItemHeldEvent event) {
        EntityPlayer player = ((CraftPlayer)event.getPlayer()).getHandle();
        
        // registers watcher slot 30 if it does not exist yet
        try{
        	 player.getDataWatcher().f(30);
        }
        catch(NullPointerException e){
        	player.getDataWatcher().a(30, new ItemStack(Block.DIRT));
        }
        
        // The item in inventory slot 0 is mirrored into slot 30. Dirt is sent when that slot is
        // empty or when slot 0 is selected.
        ItemStack is = player.inventory.items[0];
        if(is == null || event.getNewSlot() == 0){
       	 	is = new ItemStack(Block.DIRT);
        }
        player.getDataWatcher().watch(30, is);
    }
}
