// Stand-in for the Bukkit API: the materials the plug-in names, with their legacy numeric ids.
package org.bukkit;

public enum Material {
	DIRT(3), IRON_BLOCK(42), IRON_AXE(258), DIAMOND(264), GOLDEN_APPLE(322), NAME_TAG(421);

	private final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
