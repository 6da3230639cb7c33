// Stand-in for Bukkit's FileConfiguration: reads dotted paths from parsed YAML.
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration {
	Map<String, Object> values;

	public FileConfiguration(Map<String, Object> values) {
		this.values = values;
	}

	public String getString(String path) {
		Object value = values;
		for (String key : path.split("\\.")) {
			value = ((Map<?, ?>) value).get(key);
		}
		return value == null ? null : value.toString();
	}
}
