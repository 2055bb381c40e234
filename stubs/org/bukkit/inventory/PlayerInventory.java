// Stand-in for the Bukkit API: a player's 36 slots, slot 0 in hand.
package org.bukkit.inventory;

import java.util.HashMap;

public class PlayerInventory {

	/**
	 * Every type stacks to 64 here; Bukkit uses each material's own limit.
	 */
	private static final int MAX_STACK = 64;

	private final ItemStack[] contents = new ItemStack[36];

	public ItemStack[] getContents() {
		return contents.clone();
	}

	public ItemStack getItemInHand() {
		return contents[0] == null ? new ItemStack(0, 0) : contents[0];
	}

	public void setItemInHand(ItemStack item) {
		contents[0] = item == null ? null : item.clone();
	}

	/** Tops up stacks of the same type and name, then fills empty slots; answers what did not fit, by argument index. */
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
		for (int i = 0; i < items.length; i++) {
			int amount = items[i].getAmount();
			for (int slot = 0; slot < contents.length && amount > 0; slot++) {
				if (contents[slot] != null && contents[slot].isSimilar(items[i])) {
					int moved = Math.max(0, Math.min(amount, MAX_STACK - contents[slot].getAmount()));
					contents[slot].setAmount(contents[slot].getAmount() + moved);
					amount -= moved;
				}
			}
			for (int slot = 0; slot < contents.length && amount > 0; slot++) {
				if (contents[slot] == null) {
					contents[slot] = items[i].clone();
					contents[slot].setAmount(Math.min(amount, MAX_STACK));
					amount -= contents[slot].getAmount();
				}
			}
			if (amount > 0) {
				left.put(i, items[i].clone());
				left.get(i).setAmount(amount);
			}
		}
		return left;
	}
}
