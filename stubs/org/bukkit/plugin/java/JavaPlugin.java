// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	private FileConfiguration config;
	private File file = new File("plugins/" + getServer().description.get("name"), "config.yml");

	public abstract void onEnable();

	public Bukkit getServer() {
		return Bukkit.getServer();
	}

	public Command getCommand(String name) {
		return getServer().commands.computeIfAbsent(name, key -> new Command());
	}

	public void saveDefaultConfig() {
		file.getParentFile().mkdirs();
		try {
			if(!file.exists()) Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
		} catch(Exception e) {
			throw new RuntimeException(e);
		}
	}

	public FileConfiguration getConfig() {
		if(config == null) reloadConfig();
		return config;
	}

	public void reloadConfig() {
		// A missing or unreadable file throws here, while Bukkit logs it and keeps an empty config
		// with the jar's defaults.
		try(Reader reader = new FileReader(file)) {
			config = new Yaml().loadAs(reader, FileConfiguration.class);
		} catch(Exception e) {
			throw new RuntimeException(e);
		}
	}
}
