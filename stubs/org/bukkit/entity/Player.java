// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private String name;
	private List<String> permissions;

	public Player(String... nameAndPermissions) {
		name = nameAndPermissions[0];
		permissions = Arrays.asList(nameAndPermissions).subList(1, nameAndPermissions.length);
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(name.getBytes());
	}

	public boolean hasPermission(String name) {
		// Only names given at creation count; Bukkit also applies permission defaults.
		return permissions.contains(name);
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}
}
