// Stand-in for the Bukkit API: a player on the stand-in server, who keeps every message said to it.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {

	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	private final List<String> messages = new ArrayList<String>();
	private boolean op;
	private int level;

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		System.out.println("[to " + name + "] " + message);
		messages.add(message);
	}

	public List<String> getMessages() {
		return messages;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	/** An operator has every permission; no one else has any. */
	public boolean hasPermission(String permission) {
		// Bukkit grants non-operators permissions that default to true; this stub never does.
		return op;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	public void setItemInHand(ItemStack item) {
		inventory.setItemInHand(item);
	}

	public int getLevel() {
		return level;
	}

	public void giveExpLevels(int levels) {
		level += levels;
	}

	/** Nothing to send: the stand-in has no game client. */
	public void updateInventory() {
	}
}
