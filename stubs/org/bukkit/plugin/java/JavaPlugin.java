// Stand-in for the Bukkit API: keeps the plugin's config in plugins/<name>/config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	private FileConfiguration config;

	public abstract void onEnable();

	public Bukkit getServer() {
		return Bukkit.getServer();
	}

	public Command getCommand(String name) {
		return getServer().commands.get(name);
	}

	File configFile() {
		return new File("plugins/" + getServer().description.get("name"), "config.yml");
	}

	public void saveDefaultConfig() {
		configFile().getParentFile().mkdirs();
		try {
			if(!configFile().exists()) Files.copy(JavaPlugin.class.getResourceAsStream("/config.yml"), configFile().toPath());
		} catch(Exception e) {
			throw new RuntimeException(e);
		}
	}

	public FileConfiguration getConfig() {
		if(config == null) reloadConfig();
		return config;
	}

	public void reloadConfig() {
		try(Reader reader = new FileReader(configFile())) {
			config = new FileConfiguration(new Yaml().load(reader));
		} catch(Exception e) {
			throw new RuntimeException(e);
		}
	}
}
