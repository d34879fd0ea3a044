// Stand-in for the Minecraft server and the Bukkit API: runs the plug-in from plugin.yml for one player, read from standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Map;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.inventory.InventoryInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	final CommandSender console = new CommandSender("console", Arrays.asList());
	private final PluginManager pluginManager = new PluginManager();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * Ignores the holder and accepts any size; Bukkit keeps the holder and rejects sizes not a
	 * multiple of 9.
	 */
	public Inventory createInventory(Object holder, int size, String title) {
		return new Inventory(size, title);
	}

	/**
	 * No Bukkit counterpart: reads commands from standard input until "stop" or its end, then
	 * calls onDisable.
	 */
	public static void main(String[] args) throws Exception {
		Bukkit.server = new Server();
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		Map<?, ?> commands = (Map<?, ?>) description.get("commands");
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		Player player = new Player("player", Arrays.asList(args));
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = input.readLine()) != null && !line.trim().equals("stop")) {
			CommandSender sender = line.startsWith("console ") ? Bukkit.getConsoleSender() : player;
			String[] words = line.replaceFirst("^console ", "").trim().split(" +");
			String label = words[0].replaceFirst("^/", "");
			if (words[0].equals("click")) {
				event(new InventoryClickEvent(player, Integer.parseInt(words[1])));
			} else if (words[0].equals("drag")) {
				event(new InventoryDragEvent(player));
			} else if (commands.containsKey(label)) {
				plugin.onCommand(sender, new Command(label), label, Arrays.copyOfRange(words, 1, words.length));
			} else {
				System.out.println("Unknown command: " + line);
			}
		}
		plugin.onDisable();
	}

	private static void event(InventoryInteractEvent event) throws Exception {
		Bukkit.server.pluginManager.callEvent(event);
		System.out.println(event.getClass().getSimpleName() + " cancelled " + event.isCancelled());
	}
}
