/*
 * Runs a staff-only chat channel. The /sc command toggles a player's UUID in a shared set, reloads
 * the config, or broadcasts its arguments to staff. The chat listener then diverts chat from
 * players in that set to staff. Every message is built from the config's prefix, name_color and
 * separator strings, with '&' color codes translated.
 */
package me.Kevin20230.staffchat;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Commands implements CommandExecutor, Listener {
	/**
	 * This is a concurrent set because chat events arrive on async threads while commands change
	 * it on the main thread.
	 */
	private Set<UUID> staffChatEnabled = ConcurrentHashMap.newKeySet();
	private Main pl;
	
	String color(String text) {
		//Secondary method for coloring
		return ChatColor.translateAlternateColorCodes('&', text);
	}
	public Commands(Main pl) {
		//register listeners
		this.pl = pl;
		// The chat handler goes live as soon as an instance exists, reading only this instance's
		// own toggle set.
		pl.getServer().getPluginManager().registerEvents(this, pl);
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(label.equalsIgnoreCase("sc")) {
			Bukkit.getServer().getLogger().info("Command is /sc");
			if(!(sender instanceof Player)) {
				sender.sendMessage("This can't be used with console");
				return false;
			}
			if(!sender.hasPermission("staffchat.use")) {
				sender.sendMessage(color("&cYou don't have the permission"));
				return false;
			}
			Player p = (Player) sender;
			if(args.length == 0) {
				if(staffChatEnabled.contains(p.getUniqueId())) {
					Bukkit.getServer().getLogger().info("Player is stored in staffChatEnabled, but is now being taken out.");
					staffChatEnabled.remove(p.getUniqueId());
					p.sendMessage(color(pl.getConfig().getString("toggleDisable")));				
				}
				else {
					Bukkit.getServer().getLogger().info("Player is being added to staffChatEnabled");
					staffChatEnabled.add(p.getUniqueId());
					p.sendMessage(color(pl.getConfig().getString("toggleEnable")));	
				}
				return true;
			}
			else if(args.length == 1) {
				
				if(args[0].equalsIgnoreCase("reload")) {
					//reloading the config
					pl.reloadConfig();
					// This branch has no return of its own, so control reaches the final return
					// true.
					p.sendMessage(color(pl.getConfig().getString("prefix") + " &7Config has been reloaded."));
				}
				else {
					// A single word that is not reload is broadcast like a longer message, so "/sc
					// hi" sends "hi".
					StringBuilder sb = new StringBuilder();
					for(int i = 0; i < args.length; i++) {
						sb.append(args[i]).append(" ");
					}
					String allArgs = sb.toString().trim();
					for(Player pp : Bukkit.getOnlinePlayers()) {
						if(pp.hasPermission("staffchat.use")) {
							pp.sendMessage(color(pl.getConfig().getString("prefix") + pl.getConfig().getString("name_color") + p.getName() + pl.getConfig().getString("separator") + allArgs ));
						}
					}
					return true;
				}
			}
			else {
				// Arguments are joined with spaces and trimmed, so "/sc hello world" gives prefix
				// + name_color + sender name + separator + "hello world".
				StringBuilder sb = new StringBuilder();
				for(int i = 0; i < args.length; i++) {
					sb.append(args[i]).append(" ");
				}
				String allArgs = sb.toString().trim();
				for(Player pp : Bukkit.getOnlinePlayers()) {
					if(pp.hasPermission("staffchat.use")) {
						pp.sendMessage(color(pl.getConfig().getString("prefix") + pl.getConfig().getString("name_color") + p.getName() + pl.getConfig().getString("separator") + allArgs ));
						
					}
				}
				return true;
			}
		}
		// Other labels return true without acting, so Bukkit shows no usage text.
		return true;
	}
	
	@EventHandler
	public boolean onEvent(AsyncPlayerChatEvent e) {
		//Sends chat messages of players with staff chat toggled on to staff
		Player p = e.getPlayer();
		if(staffChatEnabled.contains(p.getUniqueId())) {
			for(Player pp : Bukkit.getOnlinePlayers()) {
				// Recipients are checked against the permission named in config, not the fixed
				// staffchat.use.
				if(pp.hasPermission(pl.getConfig().getString("permission"))) {
					pp.sendMessage(color(pl.getConfig().getString("prefix") + pl.getConfig().getString("name_color") + p.getName() + pl.getConfig().getString("separator") + e.getMessage()));
				}
			}
			// Cancelling keeps the message out of public chat.
			e.setCancelled(true);
	
			return true;
		}
		else {
			return true;
		}
	}
}
