package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;
import org.bukkit.scoreboard.Team;

/**
 * Stand-in for a Minecraft server with the Bukkit API: not the game, only the host's part. It runs
 * in the folder it is started in, loads every jar in plugins/ by its plugin.yml, enables it, and
 * then takes typed console lines until "stop" or the end of input:
 * join <name> [<node> ...], chat <name> <text>, tab <name>, stop.
 */
public class Server {

	private static final String LINES = "Lines: join <name> [<node> ...], chat <name> <text>, tab <name>, stop";

	private final PrintStream out;
	private final ConsoleCommandSender console;
	private final PluginManager pluginManager;
	private final ScoreboardManager scoreboardManager = new ScoreboardManager();
	private final Map<String, Player> players = new TreeMap<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();

	public Server(PrintStream out) {
		this.out = out;
		console = new ConsoleCommandSender(out);
		pluginManager = new PluginManager(out);
		Bukkit.setServer(this);
	}

	public static void main(String[] args) throws IOException {
		Server server = new Server(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
		server.start();
		server.out.println(LINES);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null) {
			if (!server.command(line))
				return;
		}
		server.command("stop");
	}

	/** Loads and enables the given plug-in jars or class folders, or else every jar in plugins/. */
	public void start(File... sources) {
		File folder = new File("plugins");
		folder.mkdirs();
		if (sources.length == 0) {
			sources = folder.listFiles((dir, name) -> name.endsWith(".jar"));
			Arrays.sort(sources);
		}
		for (File source : sources) {
			try {
				JavaPlugin plugin = JavaPluginLoader.load(source);
				plugins.add(plugin);
				// Each plug-in is enabled right after loading, in file-name order; Bukkit loads
				// all plug-ins first, calling onLoad, then enables them.
				plugin.onEnable();
			} catch (Exception | LinkageError e) {
				out.println("Could not load or enable " + source + ":");
				e.printStackTrace(out);
			}
		}
	}

	/** Carries out one console line; false once the server has stopped. */
	public boolean command(String line) {
		String[] words = line.trim().split("\\s+", 3);
		Player player = words.length > 1 ? players.get(words[1]) : null;
		boolean chat = words[0].equals("chat") && words.length == 3;
		boolean tab = words[0].equals("tab") && words.length == 2;
		if (words[0].equals("join") && words.length > 1) {
			Set<String> nodes = new HashSet<>();
			if (words.length > 2)
				nodes.addAll(Arrays.asList(words[2].split("\\s+")));
			player = new Player(words[1], nodes, scoreboardManager.getMainScoreboard());
			players.put(player.getName(), player);
			out.println(player.getName() + " joined the game");
			pluginManager.callEvent(new PlayerJoinEvent(player));
		} else if ((chat || tab) && player == null) {
			out.println("No player " + words[1] + " is online");
		} else if (chat) {
			// The chat event runs on this thread and nothing can cancel it; Bukkit fires player
			// chat off the main thread.
			AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, words[2]);
			pluginManager.callEvent(event);
			out.println(String.format(event.getFormat(), player.getDisplayName(), event.getMessage()));
		} else if (tab) {
			printTab(player);
		} else if (words[0].equals("stop") && words.length == 1) {
			for (JavaPlugin plugin : plugins)
				plugin.onDisable();
			out.println("Server stopped");
			return false;
		} else if (!words[0].isEmpty()) {
			out.println(LINES);
		}
		return true;
	}

	/** The tab list of this player's board: each team's members in team-name order, then those on no team. */
	private void printTab(Player player) {
		Scoreboard board = player.getScoreboard();
		Set<String> listed = new HashSet<>();
		out.println("Tab list of " + player.getName() + ":");
		for (Team team : board.getTeams()) {
			for (String entry : team.getEntries()) {
				if (players.containsKey(entry) && listed.add(entry))
					out.println("  " + team.getName() + " " + team.getPrefix() + entry);
			}
		}
		for (String name : players.keySet()) {
			if (!listed.contains(name))
				out.println("  " + name);
		}
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ScoreboardManager getScoreboardManager() {
		return scoreboardManager;
	}

	public Collection<Player> getOnlinePlayers() {
		return Collections.unmodifiableCollection(players.values());
	}
}
