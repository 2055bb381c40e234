// Stand-in for the Bukkit API (no registry serves it): the static door to the one running server.
package org.bukkit;

import org.bukkit.entity.Player;

public final class Bukkit {

	static Server server;

	public static Server getServer() {
		return server;
	}

	public static int broadcastMessage(String message) {
		System.out.println("[Broadcast] " + message);
		for (Player player : server.players.values()) {
			player.sendMessage(message);
		}
		return server.players.size();
	}
}
