package org.bukkit;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import org.bukkit.entity.Player;

/**
 * For the parts' tests: runs the stand-in server in the test's working folder (under target/),
 * with the part loaded from its classes by its plugin.yml, as the server loads its jar.
 */
public final class TestServer {

	private TestServer() {
	}

	/** Deletes plugins/ with all the files a run left. */
	public static void clear() throws IOException {
		if (new File("plugins").exists()) {
			try (Stream<Path> paths = Files.walk(new File("plugins").toPath())) {
				paths.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
			}
		}
	}

	public static void write(String path, String text) throws IOException {
		new File(path).getParentFile().mkdirs();
		Files.writeString(new File(path).toPath(), text);
	}

	/** Starts the server with the plug-in of this main class, carries out the lines, and returns all it printed. */
	public static String run(Class<?> plugin, String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Server server = new Server(new PrintStream(out, true, StandardCharsets.UTF_8));
		server.start(new File(plugin.getProtectionDomain().getCodeSource().getLocation().toURI()));
		for (String line : lines)
			server.command(line);
		return out.toString(StandardCharsets.UTF_8);
	}

	/** Empties plugins/, sets PrefixSystem.Version in the part's config.yml, and runs as run does. */
	public static String runWithVersion(Class<?> plugin, String version, String... lines) throws Exception {
		setVersion(version);
		return run(plugin, lines);
	}

	private static void setVersion(String version) throws IOException {
		clear();
		write("plugins/PrefixSystem/config.yml", "PrefixSystem: {Version: " + version + "}\n");
	}

	/**
	 * As runWithVersion, with three players joining first, by the nodes or groups that Version reads:
	 * Anna holds Rang2, Rang5 and the chat colour, Ben Rang5, Carl none.
	 */
	public static String joinThree(Class<?> plugin, String version, String... lines) throws Exception {
		setVersion(version);
		String rang = version.equals("LuckPerms") ? "group.rang" : "prefixsystem.rang";
		if (version.equals("PermissionsEx") || version.equals("CloudNet")) {
			rang = "";
			write("plugins/" + version + "/permissions.yml",
					"users:\n  Anna:\n    group: [rang5, rang2]\n  Ben:\n    group: [rang5]\n");
		}
		String[] all = new String[lines.length + 3];
		all[0] = rang.isEmpty() ? "join Anna prefixsystem.chatcolor" : "join Anna prefixsystem.chatcolor " + rang + "5 " + rang + "2";
		all[1] = rang.isEmpty() ? "join Ben" : "join Ben " + rang + "5";
		all[2] = "join Carl";
		System.arraycopy(lines, 0, all, 3, lines.length);
		return run(plugin, all);
	}

	public static Player player(String name) {
		return Bukkit.getOnlinePlayers().stream().filter(p -> p.getName().equals(name)).findFirst().orElseThrow();
	}
}
