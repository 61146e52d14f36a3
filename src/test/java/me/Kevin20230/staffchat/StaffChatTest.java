/*
 * Runs the staff chat plugin through the Bukkit stub and checks what it prints. Before each test,
 * start deletes the config so the plugin writes a fresh one, collects server log messages, and
 * builds a server with three players, two of them holding staffchat.use. play clears the captured
 * output, types each line and returns what was printed.
 */
package me.Kevin20230.staffchat;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.junit.*;

public class StaffChatTest {
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	List<String> log = new ArrayList<>();
	Logger logger = Logger.getLogger("Server");
	Path config = Paths.get("plugins/StaffChat/config.yml");

	@Before
	public void start() throws Exception {
		Files.deleteIfExists(config);
		// ArrayList.add returns true, so every record is still logged.
		logger.setFilter(record -> log.add(record.getMessage()));
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Bukkit.start("alice:staffchat.use", "carol:staffchat.use", "bob");
	}

	String play(String... lines) throws Exception {
		out.reset();
		for(String line : lines) Bukkit.getServer().type(line);
		return out.toString("UTF-8");
	}

	String staff(String message) {
		String line = "] §c[Staff] §balice§7: §f" + message + "\n";
		// alice and carol both get each staff line, in the order start listed them.
		return "[alice" + line + "[carol" + line;
	}

	@Test
	public void enable() {
		assertTrue(log.contains("Plugin is turning on") && Files.exists(config));
	}

	@Test
	public void toggle() throws Exception {
		assertEquals("[alice] §aStaff chat on\n" + staff("hi") + "[alice] §cStaff chat off\n<alice> hi\n", play("alice /sc", "alice hi", "alice /sc", "alice hi"));
	}

	@Test
	public void message() throws Exception {
		assertEquals(staff("§ehi") + staff("reload now"), play("alice /sc &ehi", "alice /sc reload now"));
	}

	@Test
	public void reload() throws Exception {
		play("alice /sc hi");
		// Changes the prefix colour and the permission suffix; the expected output has no line for
		// the final "alice hi".
		Files.write(config, new String(Files.readAllBytes(config)).replace("&c", "&9").replace(".use", ".read").getBytes());
		assertEquals("[alice] §9[Staff] §7Config has been reloaded.\n[alice] §aStaff chat on\n", play("alice /sc reload", "alice /sc", "alice hi"));
	}

	@Test
	public void refusals() throws Exception {
		assertEquals("This can't be used with console\n[bob] §cYou don't have the permission\n", play("console /sc", "bob /sc hi"));
	}
}
