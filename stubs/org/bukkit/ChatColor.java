// Stand-in for the Bukkit API: the chat colours the plug-in uses, each printing as '§' and its code.
package org.bukkit;

public enum ChatColor {
	DARK_AQUA('3'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e'), WHITE('f'), GOLD('6');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
