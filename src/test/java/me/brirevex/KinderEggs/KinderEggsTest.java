package me.brirevex.KinderEggs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.Before;
import org.junit.Test;

public class KinderEggsTest {

	/**
	 * This is the display name the eggs carry, and the click test also expects each reward
	 * broadcast to begin with it.
	 */
	private static final String RAINBOW = "\u00a7cK\u00a76i\u00a7en\u00a7ad\u00a7be\u00a7dr \u00a7cE\u00a76g\u00a7eg";
	private static final String EMPTY = "\u00a7cOh No! \u00a7bThat egg was empty!";

	private Server server;

	@Before
	public void loadFromPluginYml() throws Exception {
		server = new Server();
		assertTrue(server.load() instanceof KinderEggs);
	}

	/** Kinder eggs as /ke hands them out: id 383 with the rainbow name. */
	private static ItemStack eggs(int amount) {
		ItemStack eggs = new ItemStack(383, amount);
		ItemMeta meta = eggs.getItemMeta();
		meta.setDisplayName(RAINBOW);
		eggs.setItemMeta(meta);
		return eggs;
	}

	/** Type id to the amount a player holds, over all slots. */
	private static Map<Integer, Integer> totals(Player player) {
		Map<Integer, Integer> totals = new HashMap<Integer, Integer>();
		for (ItemStack stack : player.getInventory().getContents()) {
			if (stack != null) {
				// merge adds up stacks of one type that are split across slots, so 64 eggs and 2
				// eggs give 383 mapped to 66.
				totals.merge(stack.getTypeId(), stack.getAmount(), Integer::sum);
			}
		}
		return totals;
	}

	@Test
	public void enabledPluginOpensTheLastEggInHand() throws Exception {
		Player steve = server.player("Steve");
		steve.getInventory().addItem(eggs(1));
		server.handle("Steve RIGHT_CLICK_BLOCK");
		// The last egg leaves the hand empty, with no stack of 0; only a roll of three more eggs leaves any.
		boolean moreEggs = !steve.getMessages().isEmpty() && steve.getMessages().get(0).endsWith("3 KinderEggs");
		// A roll of more eggs takes one and adds three, giving a total of 3; otherwise no slot
		// holds id 383, the map has no key and get gives null.
		assertEquals(moreEggs ? Integer.valueOf(3) : null, totals(steve).get(383));
	}

	@Test
	public void eachRightClickUsesOneEggForAnEmptyMessageOrABroadcastReward() throws Exception {
		Map<String, int[]> rewards = new HashMap<String, int[]>();
		rewards.put("10 diamonds", new int[] { 264, 10 });
		rewards.put("1 nametag", new int[] { 421, 1 });
		rewards.put("3 golden_apples", new int[] { 322, 3 });
		rewards.put("kit cool_stuff", new int[] { 258, 1, 42, 1 });
		rewards.put("3 KinderEggs", new int[] { 383, 3 });
		rewards.put("64 dirt_blocks", new int[] { 3, 64 });
		Player steve = server.player("Steve");
		Player alex = server.player("Alex");
		steve.getInventory().addItem(eggs(64));
		int empty = 0;
		int broadcasts = 0;
		for (int click = 0; click < 60; click++) {
			Map<Integer, Integer> want = totals(steve);
			// The expected totals start as the current ones, less the one egg this click should
			// use.
			want.put(383, want.get(383) - 1);
			int level = steve.getLevel();
			int said = steve.getMessages().size();
			server.handle("Steve RIGHT_CLICK_AIR");
			// After 60 clicks, 64 eggs still leave at least 4, so the hand never runs out of named
			// eggs.
			assertEquals(RAINBOW, steve.getItemInHand().getItemMeta().getDisplayName());
			// Only the first new message is read; with none it becomes "", which the last branch
			// accepts.
			String message = said < steve.getMessages().size() ? steve.getMessages().get(said) : "";
			if (message.equals(EMPTY)) {
				empty++;
			} else if (message.startsWith(RAINBOW + "\u00a7a! \u00a7fSteve \u00a79received ")) {
				broadcasts++;
				// Removing each colour pair and everything through "received" turns "Kinder Egg!
				// Steve received 10 diamonds" into "10 diamonds".
				String reward = message.replaceAll("\u00a7.", "").replaceFirst(".*received +", "");
				if (reward.endsWith(" XP")) {
					// A reward such as "5 XP" raises the expected level by its leading number.
					level += Integer.parseInt(reward.split(" ")[0]);
				} else {
					int[] items = rewards.get(reward);
					// Each entry lists id and amount pairs, so the kit adds one 258 and one 42.
					for (int i = 0; i < items.length; i += 2) {
						want.merge(items[i], items[i + 1], Integer::sum);
					}
				}
			} else {
				assertEquals("", message);
			}
			assertEquals(want, totals(steve));
			assertEquals(level, steve.getLevel());
		}
		assertTrue(empty > 0 && broadcasts > 0);
		// Alex never clicks, so each of his messages must be one of Steve's reward broadcasts.
		assertEquals(broadcasts, alex.getMessages().size());
	}

	@Test
	public void otherClicksAnEmptyHandAndAnUnnamedSpawnEggChangeNothing() throws Exception {
		Player steve = server.player("Steve");
		// The first click is made with an empty hand, before any item is added.
		server.handle("Steve RIGHT_CLICK_AIR");
		// This stack of id 383 has no display name, so it is not a kinder egg.
		steve.getInventory().addItem(new ItemStack(383, 5));
		server.handle("Steve RIGHT_CLICK_BLOCK");
		server.handle("Steve LEFT_CLICK_AIR");
		server.handle("Steve LEFT_CLICK_BLOCK");
		server.handle("Steve PHYSICAL");
		assertEquals(Collections.singletonMap(383, 5), totals(steve));
		assertEquals(null, steve.getItemInHand().getItemMeta().getDisplayName());
		assertEquals(0, steve.getMessages().size());
	}

	@Test
	public void keSpawnsTenNamedEggsOnlyWithPermission() throws Exception {
		Player alex = server.handle("Alex /ke");
		assertEquals(Arrays.asList("\u00a7cYou don't have permission for that."), alex.getMessages());
		assertEquals(0, totals(alex).size());
		server.handle("op Steve");
		Player steve = server.handle("Steve /ke");
		// onCommand answers true, so the server adds no usage line after either reply.
		assertEquals(Arrays.asList("\u00a7aSuccessfully spawned 10 kinder eggs."), steve.getMessages());
		assertEquals(Collections.singletonMap(383, 10), totals(steve));
		assertEquals(RAINBOW, steve.getItemInHand().getItemMeta().getDisplayName());
	}
}
