// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.util.HashMap;

public class FileConfiguration extends HashMap<String, Object> {
	public String getString(String path) {
		// Dotted paths aren't followed here, unlike Bukkit.
		return (String) get(path);
	}
}
