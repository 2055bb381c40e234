// Stand-in for the Bukkit API: a stack of items of one legacy type id, with its own meta.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * isSimilar here compares only the type id and display name, while Bukkit's also compares
 * durability and the whole meta.
 */
public class ItemStack implements Cloneable {

	private final int typeId;
	private int amount;
	private ItemMeta meta = new ItemMeta();

	public ItemStack(int typeId, int amount) {
		this.typeId = typeId;
		this.amount = amount;
	}

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this(type.getId(), amount);
	}

	public int getTypeId() {
		return typeId;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public ItemMeta getItemMeta() {
		return meta.clone();
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta.clone();
	}

	public boolean isSimilar(ItemStack stack) {
		return stack.typeId == typeId && Objects.equals(stack.meta.getDisplayName(), meta.getDisplayName());
	}

	@Override
	public ItemStack clone() {
		try {
			ItemStack stack = (ItemStack) super.clone();
			stack.meta = meta.clone();
			return stack;
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}
}
