// Bukkit API and server stand-in.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;
import java.util.logging.Logger;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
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

	/**
	 * The plugin argument is ignored here.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	public static void start(String... players) throws Exception {
		server = new Bukkit();
		for(String player : players) {
			Player online = new Player(player.split(":"));
			server.players.put(online.getName(), online);
		}
		server.description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		((JavaPlugin) Class.forName((String) server.description.get("main")).newInstance()).onEnable();
	}

	public void type(String line) throws Exception {
		String[] parts = line.split(" ", 2);
		Player player = players.get(parts[0]);
		if(parts[1].startsWith("/")) {
			String[] words = parts[1].substring(1).split(" ");
			Command command = commands.get(words[0]);
			command.executor.onCommand(player != null ? player : System.out::println, command, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
		else {
			AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, parts[1]);
			for(Listener listener : listeners) {
				for(Method method : listener.getClass().getMethods()) {
					// Every @EventHandler method is called with the chat event whatever its
					// parameter type, unlike Bukkit, which matches handlers to the event type they
					// declare.
					if(method.isAnnotationPresent(EventHandler.class)) method.invoke(listener, event);
				}
			}
			if(!event.cancelled) System.out.println("<" + parts[0] + "> " + parts[1]);
		}
	}

	public static void main(String[] players) throws Exception {
		start(players);
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()) server.type(in.nextLine());
	}
}
