/*
 * A Bukkit plugin that builds one shared 45-slot menu on enable, opens it for players by command,
 * and turns clicks in it into changes to the clicking player's game mode, flight permission or
 * speed. The static gamemode field is filled in onEnable and read by both event handlers and by
 * onCommand, so the plugin must be enabled before any of them can act. The click handler
 * recognizes menu items only by substrings of their display names, so the names set in the item
 * builders must match the literals tested there. The commands gms, gmc, gma and gmsp set a game
 * mode directly, and gm prints a help list.
 */
package me.MelroRio.GamemodeGUI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * The same instance serves as the plugin, its own event listener and its own command executor.
 */
public class Main extends JavaPlugin implements Listener {

	@Override
	public void onEnable() {
		Bukkit.getConsoleSender().sendMessage(ChatColor.BOLD + "[" + ChatColor.WHITE + "GamemodeGUI" + ChatColor.BOLD + "] " + ChatColor.GREEN + "Enable!");
		// Registering here is what makes both @EventHandler methods run; without it, players could
		// move items in or out of the menu freely.
		getServer().getPluginManager().registerEvents(this, this);
		// A null holder means the inventory is not tied to any block or entity. 45 slots give five
		// rows of nine. The title text is compared again in onGuiClick.
		gamemode = Bukkit.getServer().createInventory(null, 45, "§a§k..§5§lGamemodeGui§a§k..");

		// Slot index is row*9+column, counted from zero. So the four game mode items sit on the
		// second row in columns 2, 4, 6 and 8, and 22, 31 and 40 run down the centre column (22 =
		// 2*9+4).
		gamemode.setItem(10, survivalItem());
		gamemode.setItem(12, creativeItem());
		gamemode.setItem(14, adventureItem());
		gamemode.setItem(16, spectatorItem());
		gamemode.setItem(40, flyOffItem());
		gamemode.setItem(31, flyOnItem());
		gamemode.setItem(22, speedItem());
	}
	
	@Override
	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage(ChatColor.BOLD + "[" + ChatColor.WHITE + "GamemodeGUI" + ChatColor.BOLD + "] " + ChatColor.RED + "Desable!");
	}
	
	/**
	 * Stays null until onEnable runs, which is why both handlers test for null first.
	 */
	public static Inventory gamemode;
	
    // Keeps items from being dragged into the GUI
    @EventHandler
    public void onGuiDrag(InventoryDragEvent e){
        // getInventory() is the top inventory of the open view, so only drags while this menu is
        // open are cancelled.
        if (gamemode != null && gamemode.equals(e.getInventory())) {
                e.setCancelled(true);
        }
    }

    // Applies the action of the clicked GUI item, matched by its display name
    @EventHandler
    public void onGuiClick(InventoryClickEvent e){
            // The cast runs on every inventory click on the server, before the check that this
            // menu is the one involved.
            Player p = (Player) e.getWhoClicked();
            if (gamemode == null || !gamemode.equals(e.getInventory())) {
                return;
        }
        // The event is cancelled before any other check, so every return below still leaves it
        // cancelled. This blocks taking items out, and also blocks clicks in the player's own
        // inventory while the menu is open.
        e.setCancelled(true);
        // Raw slots 0 to 44 are the menu itself, and 45 and up are the player's inventory shown
        // below it. Negative values come from clicks outside the window.
        if (e.getRawSlot() < 0 || e.getRawSlot() >= gamemode.getSize()) {
                return;
        }
            // These guards make sure that getDisplayName() used below returns a name.
            if (e.getCurrentItem() == null) {
                return;
        }
        if (e.getCurrentItem().getItemMeta() == null) {
                return;
        }
        if (!e.getCurrentItem().getItemMeta().hasDisplayName()) {
                return;
        }
        if (e.getInventory().getName().equalsIgnoreCase(gamemode.getName())) {
                // The checks are separate ifs rather than else-ifs, so a name that contains two
                // labels would trigger both actions. A game mode item with no matching permission
                // is simply ignored.
                if (e.getCurrentItem().getItemMeta().getDisplayName().contains("§a§lSurvival") && p.hasPermission("gm.survival")) {
                        e.setCancelled(true);
                        p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
                        p.setGameMode(GameMode.SURVIVAL);
                }
		        if (e.getCurrentItem().getItemMeta().getDisplayName().contains("§6§lCreative") && p.hasPermission("gm.creative")) {
		                e.setCancelled(true);
		                p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
		                p.setGameMode(GameMode.CREATIVE);
		        }
		        if (e.getCurrentItem().getItemMeta().getDisplayName().contains("§5§lAdventure") && p.hasPermission("gm.adventure")) {
		                e.setCancelled(true);
		                p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
		                p.setGameMode(GameMode.ADVENTURE);
		        }
		        if (e.getCurrentItem().getItemMeta().getDisplayName().contains("§b§lSpectator") && p.hasPermission("gm.spectator")) {
		                e.setCancelled(true);
		                p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
		                p.setGameMode(GameMode.SPECTATOR);
		        }
		        
		        // The two flight items are not checked against any permission. setAllowFlight only
		        // allows flight and does not make the player start flying.
		        if (e.getCurrentItem().getItemMeta().getDisplayName().contains("§7§lFly On")) {
		                e.setCancelled(true);
		                p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
		                p.setAllowFlight(true);
		        }
		        if (e.getCurrentItem().getItemMeta().getDisplayName().contains("§c§lFly Off")) {
		                e.setCancelled(true);
		                p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
		                p.setAllowFlight(false);
		        }
		        	        
		        if (e.getCurrentItem().getItemMeta().getDisplayName().contains("§3§lSpeed 2")) {
		                e.setCancelled(true);
		                p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
		                // Duration is in ticks: 999 ticks at 20 per second is about 50 seconds.
		                // The amplifier counts from zero, so 2 is shown in game as Speed III.
		                p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 999, 2));
		        }   
        }
	}
	
	/**
	 * Every call returns a new one-item stack. Its display name string is what onGuiClick looks
	 * for, so both must change together.
	 */
	public ItemStack survivalItem(){
        ItemStack is = new ItemStack(Material.GRASS);
        ItemMeta im = is.getItemMeta();
        im.setDisplayName("§a§lSurvival");
        is.setItemMeta(im);
        return is;
    }
	public ItemStack creativeItem(){
        ItemStack is = new ItemStack(Material.BRICK);
        ItemMeta im = is.getItemMeta();
        im.setDisplayName("§6§lCreative");
        is.setItemMeta(im);
        return is;
    }
	public ItemStack adventureItem(){
        ItemStack is = new ItemStack(Material.WOOL);
        ItemMeta im = is.getItemMeta();
        im.setDisplayName("§5§lAdventure");
        is.setItemMeta(im);
        return is;
    }
	public ItemStack spectatorItem(){
        ItemStack is = new ItemStack(Material.STAINED_GLASS);
        ItemMeta im = is.getItemMeta();
        im.setDisplayName("§b§lSpectator");
        is.setItemMeta(im);
        return is;
    }
	public ItemStack flyOnItem(){
        ItemStack is = new ItemStack(Material.FEATHER);
        ItemMeta im = is.getItemMeta();
        im.setDisplayName("§7§lFly On");
        is.setItemMeta(im);
        return is;
    }
	public ItemStack flyOffItem(){
        ItemStack is = new ItemStack(Material.BARRIER);
        ItemMeta im = is.getItemMeta();
        im.setDisplayName("§c§lFly Off");
        is.setItemMeta(im);
        return is;
    }
	public ItemStack speedItem(){
        ItemStack is = new ItemStack(Material.SUGAR);
        ItemMeta im = is.getItemMeta();
        im.setDisplayName("§3§lSpeed 2");
        is.setItemMeta(im);
        return is;
    }
	
	/**
	 * The player check comes first, so console senders are refused for every command, including
	 * the gm help list.
	 */
	@Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) {
        	sender.sendMessage(ChatColor.RED + "Only players can use this command!");
        	return true;
        }
        Player jucator = (Player) sender;
        
		if (cmd.getName().equalsIgnoreCase("gmg")) {
	        if (sender.hasPermission("gm.gui")) {
	        	// Every player is shown the same Inventory instance rather than a copy of their
	        	// own.
	        	jucator.openInventory(gamemode);
	        } else {
	        	sender.sendMessage(ChatColor.RED + "You do not have permission!");
	        	return true;
	        }
      }
		if (cmd.getName().equalsIgnoreCase("gms")) {
		        if (sender.hasPermission("gm.survival")) {
		                jucator.setGameMode(GameMode.SURVIVAL);
						sender.sendMessage(ChatColor.GREEN + "Set gamemode: " + ChatColor.DARK_GREEN + "Survival");
		        } else {
		                sender.sendMessage(ChatColor.RED + "You do not have permission!");
		                return true;
		        }
		}
		if (cmd.getName().equalsIgnoreCase("gmc")) {
	        if (sender.hasPermission("gm.creative")) {
	        		jucator.setGameMode(GameMode.CREATIVE);
	        		sender.sendMessage(ChatColor.GREEN + "Set gamemode: " + ChatColor.DARK_GREEN + "Creative");
	        } else {
	                sender.sendMessage(ChatColor.RED + "You do not have permission!");
	                return true;
	        }
		}
		if (cmd.getName().equalsIgnoreCase("gma")) {
	        if (sender.hasPermission("gm.adventure")) {
	                jucator.setGameMode(GameMode.ADVENTURE);
					sender.sendMessage(ChatColor.GREEN + "Set gamemode: " + ChatColor.DARK_GREEN + "Adventure");
	        } else {
	                sender.sendMessage(ChatColor.RED + "You do not have permission!");
	                return true;
	        }
		}
		if (cmd.getName().equalsIgnoreCase("gmsp")) {
		        if (sender.hasPermission("gm.spectator")) {
		                jucator.setGameMode(GameMode.SPECTATOR);
						sender.sendMessage(ChatColor.GREEN + "Set gamemode: " + ChatColor.DARK_GREEN + "Spectator");
		        } else {
		                sender.sendMessage(ChatColor.RED + "You do not have permission!");
		                return true;
		        }
		}
		
		// The help list is shown without any permission check.
		if (cmd.getName().equalsIgnoreCase("gm")) {
			sender.sendMessage(ChatColor.AQUA + "==================[" + ChatColor.BLUE + "GamemodeGUI" + ChatColor.AQUA + "]==================");
			sender.sendMessage(ChatColor.DARK_PURPLE + "/gmg "+ ChatColor.BLACK +"| " + ChatColor.LIGHT_PURPLE + "Open GUI!");
			sender.sendMessage(ChatColor.DARK_PURPLE + "/gms "+ ChatColor.BLACK +"| "  + ChatColor.LIGHT_PURPLE + "Set gamemode: Survival!");
			sender.sendMessage(ChatColor.DARK_PURPLE + "/gmc "+ ChatColor.BLACK +"| "  + ChatColor.LIGHT_PURPLE + "Set gamemode: Creative!");
			sender.sendMessage(ChatColor.DARK_PURPLE + "/gma "+ ChatColor.BLACK +"| "  + ChatColor.LIGHT_PURPLE + "Set gamemode: Adventure!");
			sender.sendMessage(ChatColor.DARK_PURPLE + "/gmsp "+ ChatColor.BLACK +"| "  + ChatColor.LIGHT_PURPLE + "Set gamemode: Spectator!");
			sender.sendMessage(ChatColor.AQUA + "==================[" + ChatColor.BLUE +"GameModeGUI" + ChatColor.AQUA + "]==================");
			return true;
		}
      // Returning true for every path means Bukkit never prints the command's usage text, even for
      // names not handled above.
      return true;
	}
}
