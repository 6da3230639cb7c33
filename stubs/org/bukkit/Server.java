// Stand-in for the Bukkit server: starts the plug-in and hands it join and quit events.
package org.bukkit;

import java.util.Map;
import java.util.Scanner;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Unlike Bukkit, this runs the plugin itself: each stdin line starting "join" fires a join event,
 * and any other line fires a quit event.
 */
public class Server {
	static PluginManager pluginManager = new PluginManager();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public static void main(String[] args) throws Exception {
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] line = in.nextLine().split(" ");
			pluginManager.callEvent(line[0].equals("join") ? new PlayerJoinEvent(new Player(line[1])) : new PlayerQuitEvent(new Player(line[1])));
		}
	}
}
