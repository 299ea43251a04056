// Stand-in for Bukkit's PlayerInventory.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PlayerInventory {
	final List<ItemStack> items = new ArrayList<>();

	public void clear(){
		items.clear();
	}
	/**
	 * Appends every stack, with no slot limit and no merging; Bukkit's fills slots and returns
	 * whatever did not fit.
	 */
	public void addItem(ItemStack... add){
		items.addAll(Arrays.asList(add));
	}
	public ItemStack[] getContents(){
		return items.toArray(new ItemStack[0]);
	}
	public void setContents(ItemStack[] contents){
		items.clear();
		addItem(contents);
	}
	public String toString(){
		return items.toString();
	}
}
