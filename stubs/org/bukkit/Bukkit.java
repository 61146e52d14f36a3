// Stand-in for the Bukkit API and a server: loads the plugin by plugin.yml and plays typed lines.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
	private static Bukkit server;
	private Map<String, Player> players = new LinkedHashMap<>();
	private List<Listener> listeners = new ArrayList<>();
	public Map<String, Command> commands = new HashMap<>();
	public Map<String, Object> description;

	public static Bukkit getServer() {
		return server;
	}

	public static Collection<Player> getOnlinePlayers() {
		return server.players.values();
	}

	public Logger getLogger() {
		return Logger.getLogger("Server");
	}

	public Bukkit getPluginManager() {
		return this;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	public static void start(String... players) throws Exception {
		server = new Bukkit();
		for(String player : players) {
			String[] parts = player.split(":");
			server.players.put(parts[0], new Player(parts[0], Arrays.asList(parts).subList(1, parts.length)));
		}
		server.description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		for(Object name : ((Map<?, ?>) server.description.get("commands")).keySet()) server.commands.put((String) name, new Command());
		((JavaPlugin) Class.forName((String) server.description.get("main")).newInstance()).onEnable();
	}

	public void type(String line) throws Exception {
		String[] parts = line.split(" ", 2);
		Player player = players.get(parts[0]);
		if(parts[1].startsWith("/")) {
			String[] words = parts[1].substring(1).split(" ");
			CommandSender sender = player != null ? player : new CommandSender() {
				public void sendMessage(String message) {
					System.out.println("[" + parts[0] + "] " + message);
				}

				public boolean hasPermission(String name) {
					return true;
				}
			};
			Command command = commands.get(words[0]);
			command.executor.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
			return;
		}
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, parts[1]);
		for(Listener listener : listeners) {
			for(Method method : listener.getClass().getMethods()) {
				if(method.isAnnotationPresent(EventHandler.class)) method.invoke(listener, event);
			}
		}
		if(!event.cancelled) System.out.println("<" + parts[0] + "> " + parts[1]);
	}

	public static void main(String[] players) throws Exception {
		start(players);
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()) server.type(in.nextLine());
	}
}
