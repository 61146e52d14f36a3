/*
 * Plugin entry point: it binds a Commands handler to sc, and that handler registers itself for
 * chat. It also writes the default config.
 */
package me.Kevin20230.staffchat;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	public void onEnable() {
		//register commands
		new Commands(this); //Event Registration
		getCommand("sc").setExecutor(new Commands(this)); //command handler
		Bukkit.getServer().getLogger().info("Plugin is turning on");
		saveDefaultConfig();
	}
	
	public void onDisable() {
		
	}
}
