// Stand-in for Bukkit's BlockBreakEvent.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;

/**
 * Extends PlayerEvent here; Bukkit's BlockBreakEvent is a block event.
 */
public class BlockBreakEvent extends PlayerEvent {
	final Block block;

	public BlockBreakEvent(Player player, Block block){
		super(player);
		this.block = block;
	}
	public Block getBlock(){
		return block;
	}
}
