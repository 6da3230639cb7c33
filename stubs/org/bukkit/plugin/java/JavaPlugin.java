// Stand-in for Bukkit's JavaPlugin: the plug-in's config file, server and logger.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

/**
 * getConfig rereads the file on every call, and getServer builds a new Server each time, whereas
 * Bukkit caches the config and returns one server.
 */
public class JavaPlugin {
	public void onEnable() {
	}

	File configFile() {
		Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		return new File("plugins/" + description.get("name"), "config.yml");
	}

	public FileConfiguration getConfig() {
		File file = configFile();
		try (InputStream in = file.exists() ? new FileInputStream(file) : getClass().getResourceAsStream("/config.yml")) {
			return new FileConfiguration(new Yaml().load(in));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public void saveDefaultConfig() {
		File file = configFile();
		if (!file.exists()) {
			file.getParentFile().mkdirs();
			try {
				Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
	}

	public Server getServer() {
		return new Server();
	}

	public Logger getLogger() {
		return Logger.getLogger(getClass().getName());
	}
}
