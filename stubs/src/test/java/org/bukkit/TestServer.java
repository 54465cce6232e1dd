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

	public static Player player(String name) {
		return Bukkit.getOnlinePlayers().stream().filter(p -> p.getName().equals(name)).findFirst().orElseThrow();
	}
}
