// Bukkit API stand-in.
package org.bukkit.command;

public class Command {
	public CommandExecutor executor;

	public void setExecutor(CommandExecutor executor) {
		// A null executor is kept here; Bukkit falls back to the plugin.
		this.executor = executor;
	}
}
