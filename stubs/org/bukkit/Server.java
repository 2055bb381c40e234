/*
 * Stand-in for the Bukkit API's Server and for a Minecraft server, which is not rebuilt here: it loads
 * the plug-in that plugin.yml names and turns typed lines into players' commands and clicks.
 *   op NAME               NAME becomes an operator
 *   NAME /LABEL ARGS...   NAME types a command
 *   NAME ACTION           NAME clicks with what is in hand, ACTION being one of org.bukkit.event.block.Action
 * A player joins the first time a line names it. After each line the server prints that player's level and slots.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final PluginManager pluginManager = new PluginManager();
	private Map<String, Map<String, Object>> commands;
	private JavaPlugin plugin;

	public Server() {
		Bukkit.server = this;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	@SuppressWarnings("unchecked")
	public JavaPlugin load() throws ReflectiveOperationException {
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		commands = (Map<String, Map<String, Object>>) description.get("commands");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		return plugin;
	}

	public Player player(String name) {
		if (!players.containsKey(name)) {
			players.put(name, new Player(name));
		}
		return players.get(name);
	}

	/** Carries out one typed line and answers the player it names. */
	public Player handle(String line) throws ReflectiveOperationException {
		String[] words = line.trim().split("\\s+");
		boolean op = words[0].equals("op");
		Player player = player(words[op ? 1 : 0]);
		if (op) {
			player.setOp(true);
		} else if (words[1].startsWith("/")) {
			String label = words[1].substring(1);
			Map<String, Object> command = commands.get(label);
			if (command == null) {
				player.sendMessage("Unknown command. Type \"/help\" for help.");
			} else if (!plugin.onCommand(player, new Command(label), label, Arrays.copyOfRange(words, 2, words.length))) {
				// Bukkit replaces <command> in the usage with the label; this stub sends it as
				// written.
				player.sendMessage(command.get("usage") == null ? "/" + label : (String) command.get("usage"));
			}
		} else {
			pluginManager.callEvent(new PlayerInteractEvent(player, Action.valueOf(words[1])));
		}
		return player;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		System.out.println("Enabled " + server.load().getClass().getName());
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			if (line.trim().isEmpty()) {
				continue;
			}
			Player player = server.handle(line);
			System.out.println(player.getName() + ": level " + player.getLevel());
			ItemStack[] contents = player.getInventory().getContents();
			for (int slot = 0; slot < contents.length; slot++) {
				if (contents[slot] != null) {
					System.out.println("  slot " + slot + ": id " + contents[slot].getTypeId() + " x" + contents[slot].getAmount() + " " + contents[slot].getItemMeta().getDisplayName());
				}
			}
		}
	}
}
