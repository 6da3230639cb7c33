// Stand-in for Bukkit's Player: a player known by name, with an offline-mode UUID.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class Player {
	String name;

	public Player(String name) {
		this.name = name;
	}

	public String getDisplayName() {
		return name;
	}

	public String getPlayerListName() {
		return name;
	}

	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}
}
