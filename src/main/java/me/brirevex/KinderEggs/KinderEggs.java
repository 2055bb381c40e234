/*
 * Turns a named item of legacy type ID 383 into a lucky egg that is used up on a Bukkit server,
 * and hands such eggs out by command. onEnable registers the class as its own event listener, so
 * onClick sees each player interaction. A right click with a matching egg takes one egg from the
 * held stack and rolls one random outcome: a private message, a prize of items or levels announced
 * to all players, or nothing at all. onCommand gives a player with the kindereggs.spawn permission
 * a stack of 10 eggs under /ke. The two methods share no fields; they meet only through the
 * rainbow display name, which every egg they create receives and which onClick compares against.
 */
package me.brirevex.KinderEggs;

import java.util.Random;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class KinderEggs extends JavaPlugin implements Listener {
	
	public KinderEggs plugin;
	
	/**
	 * Bukkit calls this when the plugin is enabled. Registering this instance as a listener is
	 * what routes PlayerInteractEvent to onClick; without this call, right clicks with an egg do
	 * nothing.
	 */
	public void onEnable() {	    
	    Bukkit.getServer().getPluginManager().registerEvents(this, this);
	}
	
	public static final Logger log = Logger.getLogger("Minecraft");
	/**
	 * Handles every player interaction event but acts only on a right click, in the air or on a
	 * block, with a named egg in hand. Left clicks and other items pass through with no change.
	 * Each click removes one egg and makes one roll, so a player holding a stack needs one click
	 * per egg.
	 */
	@EventHandler
	  public void onClick(PlayerInteractEvent e)
	  {
	    Player p = e.getPlayer();
	    // Fires only for a held item of legacy type ID 383 that carries the rainbow name, so an
	    // ordinary spawn egg of that ID is left alone.
	    if (((p.getInventory().getItemInHand().getTypeId() == 383 )) && (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) && (p.getItemInHand().getAmount() >= 1) && (ChatColor.RED + "K" + ChatColor.GOLD + "i" + ChatColor.YELLOW + "n" + ChatColor.GREEN + "d" + ChatColor.AQUA + "e" + ChatColor.LIGHT_PURPLE + "r " + ChatColor.RED + "E" + ChatColor.GOLD + "g" + ChatColor.YELLOW + "g").equals(p.getItemInHand().getItemMeta().getDisplayName()))
	    {
	    	// Opening one egg costs one item: a stack of 5 leaves 4. With a stack of 1 the count
	    	// becomes 0, and the hand is left empty below.
	    	int handAmount = p.getItemInHand().getAmount();
	        handAmount --;
	    	// The hand is emptied here and refilled by the setItemInHand call further down, once
	    	// the shorter stack is built. Only the display name is carried over to the new stack;
	    	// no other meta from the held stack is copied to it.
	    	p.setItemInHand(null);
	    	// The replacement carries the same rainbow name that the check above asks for.
	    	ItemStack kinderegg = new ItemStack(383, handAmount);
	        // The display name is written into this meta object, and setItemMeta then attaches it
	        // to the stack; the name check in onClick only matches once both steps have run.
	        ItemMeta meta = kinderegg.getItemMeta();
	        // This rainbow name is built the same way in the check above, at the start of each
	        // broadcast and in onCommand; changing it in one place leaves the others unchanged.
	        meta.setDisplayName(ChatColor.RED + "K" + ChatColor.GOLD + "i" + ChatColor.YELLOW + "n" + ChatColor.GREEN + "d" + ChatColor.AQUA + "e" + ChatColor.LIGHT_PURPLE + "r " + ChatColor.RED + "E" + ChatColor.GOLD + "g" + ChatColor.YELLOW + "g");
	        kinderegg.setItemMeta(meta);
	        // A separate stack of 3 named eggs is built on every click, though only a roll of 22
	        // hands it out.
	        ItemStack kinderegg1 = new ItemStack(383, 3);
	        ItemMeta meta1 = kinderegg1.getItemMeta();
	        meta1.setDisplayName(ChatColor.RED + "K" + ChatColor.GOLD + "i" + ChatColor.YELLOW + "n" + ChatColor.GREEN + "d" + ChatColor.AQUA + "e" + ChatColor.LIGHT_PURPLE + "r " + ChatColor.RED + "E" + ChatColor.GOLD + "g" + ChatColor.YELLOW + "g");
	        kinderegg1.setItemMeta(meta1);
	         
	        // A count of 0 leaves the hand empty rather than holding a stack of size zero.
	        p.setItemInHand(handAmount > 0 ? kinderegg : null);
	        
		    // A new generator is created for every click, and nothing about the roll is kept
		    // between clicks.
		    Random generator = new Random();
		    // The loop body runs exactly once, because counter goes from 1 to 1, so each click
		    // gives one roll.
		    for (int counter = 1; counter <= 1; ++counter) {
		      // Rolls 1-48; rolls above 38 do nothing
		      int random = 1 + generator.nextInt(48);
		      // Each value from 1 to 48 has the same 1-in-48 chance. Rolls 39 to 48 fall through
		      // every branch, so the egg is used up with no reward and no message. Counting the
		      // branches, 25 values send the "empty" message, 2 give diamonds, 3 give golden
		      // apples, 3 give XP levels, 2 give dirt, and the nametag, tool kit and extra eggs
		      // get 1 value each.
		      if (random == 1)
		      {
		    	// The empty result is sent only to the clicking player, while every prize below is
		    	// broadcast to all players online.
		    	p.sendMessage(ChatColor.RED + "Oh No! " + ChatColor.AQUA + "That egg was empty!");
		      }
		      else if (random == 2)
		      {
		    	p.sendMessage(ChatColor.RED + "Oh No! " + ChatColor.AQUA + "That egg was empty!");
		      }
		      else if (random == 3)
		      {
		        // Rolls 3 and 30 both give 10 diamonds. addItem places what fits in the inventory;
		        // the leftover items it returns are not used here.
		        Bukkit.broadcastMessage(ChatColor.RED + "K" + ChatColor.GOLD + "i" + ChatColor.YELLOW + "n" + ChatColor.GREEN + "d" + ChatColor.AQUA + "e" + ChatColor.LIGHT_PURPLE + "r " + ChatColor.RED + "E" + ChatColor.GOLD + "g" + ChatColor.YELLOW + "g" + ChatColor.GREEN + "! " + ChatColor.WHITE + p.getName() + " " + ChatColor.BLUE + "received " + ChatColor.AQUA + "10 " + "diamonds");
		        p.getInventory().addItem(new ItemStack(Material.DIAMOND, 10));
		        // updateInventory sends the inventory to the client again so the new items show at
		        // once.
		        p.updateInventory(); 
		      }
		      else if (random == 4)
		      {
		        Bukkit.broadcastMessage(ChatColor.RED + "K" + ChatColor.GOLD + "i" + ChatColor.YELLOW + "n" + ChatColor.GREEN + "d" + ChatColor.AQUA + "e" + ChatColor.LIGHT_PURPLE + "r " + ChatColor.RED + "E" + ChatColor.GOLD + "g" + ChatColor.YELLOW + "g" + ChatColor.GREEN + "! " + ChatColor.WHITE + p.getName() + " " + ChatColor.BLUE + "received " + ChatColor.GREEN + "1 " + "nametag");
		        p.getInventory().addItem(new ItemStack(Material.NAME_TAG));
		        p.updateInventory(); 
		      }
		      else if (random == 5)
		      {
		    	p.sendMessage(ChatColor.RED + "Oh No! " + ChatColor.AQUA + "That egg was empty!");
		      }
		      else if (random == 6)
		      {
		        // Rolls 6, 13 and 23 each give 3 golden apples. This branch and roll 13 call
		        // updateInventory both before and after adding the apples; roll 23 calls it only
		        // after.
		        Bukkit.broadcastMessage(ChatColor.RED + "K" + ChatColor.GOLD + "i" + ChatColor.YELLOW + "n" + ChatColor.GREEN + "d" + ChatColor.AQUA + "e" + ChatColor.LIGHT_PURPLE + "r " + ChatColor.RED + "E" + ChatColor.GOLD + "g" + ChatColor.YELLOW + "g" + ChatColor.GREEN + "! " + ChatColor.WHITE + p.getName() + " " + ChatColor.BLUE + "received " + ChatColor.GOLD + "3 " + "golden_apples");
		        p.updateInventory();
		        p.getInventory().addItem(new ItemStack(Material.GOLDEN_APPLE, 3));
		        p.updateInventory();
		      }
		      else if (random == 7)
		      {
		    	p.sendMessage(ChatColor.RED + "Oh No! " + ChatColor.AQUA + "That egg was empty!");
		      }
		      else if (random == 8)
		      {
		        Bukkit.broadcastMessage(ChatColor.RED + "K" + ChatColor.GOLD + "i" + ChatColor.YELLOW + "n" + ChatColor.GREEN + "d" + ChatColor.AQUA + "e" + ChatColor.LIGHT_PURPLE + "r " + ChatColor.RED + "E" + ChatColor.GOLD + "g" + ChatColor.YELLOW + "g" + ChatColor.GREEN + "! " + ChatColor.WHITE + p.getName() + " " + ChatColor.BLUE + "received " + ChatColor.GREEN + " 10 " + "XP");
		        // giveExpLevels adds whole levels, so the "10 XP" in the broadcast means 10 levels
		        // on top of the current level, not 10 experience points.
		        p.giveExpLevels(10);
		        p.updateInventory();
		      }
		      else if (random == 9)
		      {
		    	p.sendMessage(ChatColor.RED + "Oh No! " + ChatColor.AQUA + "That egg was empty!");
		      }
		      else if (random == 10)
		      {
		    	p.sendMessage(ChatColor.RED + "Oh No! " + ChatColor.AQUA + "That egg was empty!");
		      }
		      else if (random == 11)
		      {
		    	p.sendMessage(ChatColor.RED + "Oh No! " + ChatColor.AQUA + "That egg was empty!");
		      }
		      else if (random == 12)
		      {
		    	p.sendMessage(ChatColor.RED + "Oh No! " + ChatColor.AQUA + "That egg was empty!");
		      }
		      else if (random == 13)
		      {
		        Bukkit.broadcastMessage(ChatColor.RED + "K" + ChatColor.GOLD + "i" + ChatColor.YELLOW + "n" + ChatColor.GREEN + "d" + ChatColor.AQUA + "e" + ChatColor.LIGHT_PURPLE + "r " + ChatColor.RED + "E" + ChatColor.GOLD + "g" + ChatColor.YELLOW + "g" + ChatColor.GREEN + "! " + ChatColor.WHITE + p.getName() + " " + ChatColor.BLUE + "received " + ChatColor.GOLD + "3 " + "golden_apples");
		        p.updateInventory();
		        p.getInventory().addItem(new ItemStack(Material.GOLDEN_APPLE, 3));
		        p.updateInventory();
		      }
		      else if (random == 14)
		      {
		    	p.sendMessage(ChatColor.RED + "Oh No! " + ChatColor.AQUA + "That egg was empty!");
		      }
		      else if (random == 15)
		      {
		    	p.sendMessage(ChatColor.RED + "Oh No! " + ChatColor.AQUA + "That egg was empty!");
		      }
		      else if (random == 16)
		      {
		    	Bukkit.broadcastMessage(ChatColor.RED + "K" + ChatColor.GOLD + "i" + ChatColor.YELLOW + "n" + ChatColor.GREEN + "d" + ChatColor.AQUA + "e" + ChatColor.LIGHT_PURPLE + "r " + ChatColor.RED + "E" + ChatColor.GOLD + "g" + ChatColor.YELLOW + "g" + ChatColor.GREEN + "! " + ChatColor.WHITE + p.getName() + " " + ChatColor.BLUE + "received " + ChatColor.GREEN + " 3 " + "XP");
		        // Rolls 16 and 26 give 3 levels through the same call.
		        p.giveExpLevels(3);
		        p.updateInventory();
		      }
		      else if (random == 17)
		      {
		       	p.sendMessage(ChatColor.RED + "Oh No! " + ChatColor.AQUA + "That egg was empty!"); 
		      }
		      else if (random == 18)
		      {
		    	Bukkit.broadcastMessage(ChatColor.RED + "K" + ChatColor.GOLD + "i" + ChatColor.YELLOW + "n" + ChatColor.GREEN + "d" + ChatColor.AQUA + "e" + ChatColor.LIGHT_PURPLE + "r " + ChatColor.RED + "E" + ChatColor.GOLD + "g" + ChatColor.YELLOW + "g" + ChatColor.GREEN + "! " + ChatColor.WHITE + p.getName() + " " + ChatColor.BLUE + "received " + ChatColor.LIGHT_PURPLE + "kit cool_stuff");
	            // The cool_stuff kit is these two items, added one at a time, each placed wherever
	            // it fits.
	            p.getInventory().addItem(new ItemStack(Material.IRON_AXE, 1));
	            p.getInventory().addItem(new ItemStack(Material.IRON_BLOCK, 1));
	        	p.updateInventory();
		      }
		      else if (random == 19)
		      {
		       	p.sendMessage(ChatColor.RED + "Oh No! " + ChatColor.AQUA + "That egg was empty!"); 
		      }
		      else if (random == 20)
		      {
		       	p.sendMessage(ChatColor.RED + "Oh No! " + ChatColor.AQUA + "That egg was empty!"); 
		      }
		      else if (random == 21)
		      {
		       	p.sendMessage(ChatColor.RED + "Oh No! " + ChatColor.AQUA + "That egg was empty!"); 
		      }
		      else if (random == 22)
		      {
		    	Bukkit.broadcastMessage(ChatColor.RED + "K" + ChatColor.GOLD + "i" + ChatColor.YELLOW + "n" + ChatColor.GREEN + "d" + ChatColor.AQUA + "e" + ChatColor.LIGHT_PURPLE + "r " + ChatColor.RED + "E" + ChatColor.GOLD + "g" + ChatColor.YELLOW + "g" + ChatColor.GREEN + "! " + ChatColor.WHITE + p.getName() + " " + ChatColor.BLUE + "received " + ChatColor.DARK_AQUA + "3 " + "KinderEggs");
		        // Three more eggs added this way can be opened straight away, since they carry the
		        // rainbow name that onClick checks.
		        p.getInventory().addItem(kinderegg1);
		        p.updateInventory();
		      }
		      else if (random == 23)
		      {
		    	Bukkit.broadcastMessage(ChatColor.RED + "K" + ChatColor.GOLD + "i" + ChatColor.YELLOW + "n" + ChatColor.GREEN + "d" + ChatColor.AQUA + "e" + ChatColor.LIGHT_PURPLE + "r " + ChatColor.RED + "E" + ChatColor.GOLD + "g" + ChatColor.YELLOW + "g" + ChatColor.GREEN + "! " + ChatColor.WHITE + p.getName() + " " + ChatColor.BLUE + "received " + ChatColor.GOLD + "3 " + "golden_apples");
		        p.getInventory().addItem(new ItemStack(Material.GOLDEN_APPLE, 3));
		        p.updateInventory();
		      }
		      else if (random == 24)
		      {
		       	p.sendMessage(ChatColor.RED + "Oh No! " + ChatColor.AQUA + "That egg was empty!"); 
		      }
		      else if (random == 25)
		      {
		    	Bukkit.broadcastMessage(ChatColor.RED + "K" + ChatColor.GOLD + "i" + ChatColor.YELLOW + "n" + ChatColor.GREEN + "d" + ChatColor.AQUA + "e" + ChatColor.LIGHT_PURPLE + "r " + ChatColor.RED + "E" + ChatColor.GOLD + "g" + ChatColor.YELLOW + "g" + ChatColor.GREEN + "! " + ChatColor.WHITE + p.getName() + " " + ChatColor.BLUE + "received " + ChatColor.LIGHT_PURPLE + "64 " + "dirt_blocks");
		        // Rolls 25 and 29 each give one full stack of 64 dirt.
		        p.getInventory().addItem(new ItemStack(Material.DIRT, 64));
		        p.updateInventory();
		      }
		      else if (random == 26)
		      {
		    	Bukkit.broadcastMessage(ChatColor.RED + "K" + ChatColor.GOLD + "i" + ChatColor.YELLOW + "n" + ChatColor.GREEN + "d" + ChatColor.AQUA + "e" + ChatColor.LIGHT_PURPLE + "r " + ChatColor.RED + "E" + ChatColor.GOLD + "g" + ChatColor.YELLOW + "g" + ChatColor.GREEN + "! " + ChatColor.WHITE + p.getName() + " " + ChatColor.BLUE + "received " + ChatColor.GREEN + " 3 " + "XP");
		        p.giveExpLevels(3);
		        p.updateInventory();
		      }
		      else if (random == 27)
		      {
		       	p.sendMessage(ChatColor.RED + "Oh No! " + ChatColor.AQUA + "That egg was empty!"); 
		      }
		      else if (random == 28)
		      {
		       	p.sendMessage(ChatColor.RED + "Oh No! " + ChatColor.AQUA + "That egg was empty!"); 
		      }
		      else if (random == 29)
		      {
			  	Bukkit.broadcastMessage(ChatColor.RED + "K" + ChatColor.GOLD + "i" + ChatColor.YELLOW + "n" + ChatColor.GREEN + "d" + ChatColor.AQUA + "e" + ChatColor.LIGHT_PURPLE + "r " + ChatColor.RED + "E" + ChatColor.GOLD + "g" + ChatColor.YELLOW + "g" + ChatColor.GREEN + "! " + ChatColor.WHITE + p.getName() + " " + ChatColor.BLUE + "received " + ChatColor.LIGHT_PURPLE + "64 " + "dirt_blocks");
			    p.getInventory().addItem(new ItemStack(Material.DIRT, 64));
			    p.updateInventory(); 
		      }
		      else if (random == 30)
		      {
		    	Bukkit.broadcastMessage(ChatColor.RED + "K" + ChatColor.GOLD + "i" + ChatColor.YELLOW + "n" + ChatColor.GREEN + "d" + ChatColor.AQUA + "e" + ChatColor.LIGHT_PURPLE + "r " + ChatColor.RED + "E" + ChatColor.GOLD + "g" + ChatColor.YELLOW + "g" + ChatColor.GREEN + "! " + ChatColor.WHITE + p.getName() + " " + ChatColor.BLUE + "received " + ChatColor.AQUA + "10 " + "diamonds");
		        p.getInventory().addItem(new ItemStack(Material.DIAMOND, 10));
		        p.updateInventory();  
		      }
		      else if (random == 31)
		      {
		       	p.sendMessage(ChatColor.RED + "Oh No! " + ChatColor.AQUA + "That egg was empty!"); 
		      }
		      else if (random == 32)
		      {
		       	p.sendMessage(ChatColor.RED + "Oh No! " + ChatColor.AQUA + "That egg was empty!"); 
		      }
		      else if (random == 33)
		      {
		       	p.sendMessage(ChatColor.RED + "Oh No! " + ChatColor.AQUA + "That egg was empty!"); 
		      }
		      else if (random == 34)
		      {
		       	p.sendMessage(ChatColor.RED + "Oh No! " + ChatColor.AQUA + "That egg was empty!"); 
		      }
		      else if (random == 35)
		      {
		       	p.sendMessage(ChatColor.RED + "Oh No! " + ChatColor.AQUA + "That egg was empty!"); 
		      }
		      else if (random == 36)
		      {
		       	p.sendMessage(ChatColor.RED + "Oh No! " + ChatColor.AQUA + "That egg was empty!"); 
		      }
		      else if (random == 37)
		      {
		       	p.sendMessage(ChatColor.RED + "Oh No! " + ChatColor.AQUA + "That egg was empty!"); 
		      }
		      else if (random == 38)
		      {
		       	p.sendMessage(ChatColor.RED + "Oh No! " + ChatColor.AQUA + "That egg was empty!"); 
		      }
		    }
	    }
	  }
	/**
	 * Answers true once a sender that is not a player is refused, or /ke is handled, spawned or
	 * refused; false, so that Bukkit shows the usage text, only for any other label.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		
		// The stack of 10 named eggs is built before any check, so it is made even when the sender
		// is refused. It carries the name that onClick compares, so these eggs open on a right
		// click.
		ItemStack kinderegg = new ItemStack(383, 10);
        ItemMeta meta = kinderegg.getItemMeta();
        meta.setDisplayName(ChatColor.RED + "K" + ChatColor.GOLD + "i" + ChatColor.YELLOW + "n" + ChatColor.GREEN + "d" + ChatColor.AQUA + "e" + ChatColor.LIGHT_PURPLE + "r " + ChatColor.RED + "E" + ChatColor.GOLD + "g" + ChatColor.YELLOW + "g");
        kinderegg.setItemMeta(meta);
        // Only a player can be handed eggs; the console or a command block is told so.
        if (!(sender instanceof Player)) {
        	sender.sendMessage(ChatColor.RED + "Only players can spawn kinder eggs.");
        	return true;
        }
        // The cast cannot fail here, because every sender that is not a player returned above.
        Player player = (Player) sender;
        // commandLabel is the label the sender typed, and equalsIgnoreCase accepts /ke in any mix
        // of upper and lower case. Any other label sent to this plugin falls through to the final
        // return false.
        if (commandLabel.equalsIgnoreCase("ke")) {
            // A player without the kindereggs.spawn permission gets a message and no eggs;
            // returning true stops Bukkit from also printing the usage text.
            if (!player.hasPermission("kindereggs.spawn")) {
		        	player.sendMessage(ChatColor.RED +"You don't have permission for that.");
		        	return true;
		        }
            	// The confirmation is sent before addItem runs, and it is sent however many of the
            	// 10 eggs addItem manages to place.
            	player.sendMessage(ChatColor.GREEN +"Successfully spawned 10 kinder eggs.");
		        player.getInventory().addItem(kinderegg);
		        player.updateInventory();
		        return true;
		}
		return false;
	}
}
