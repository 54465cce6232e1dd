import de.obsavel.prefixsystem.api.API;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.Player;

/**
 * Does what another plug-in would with the rank API of 001: starts the stand-in server with 001's
 * jar, lets a player join for each argument name[:node,node,...], and prints each one's
 * API.getRangColor and API.getRangName.
 */
public class ApiExample {

	public static void main(String[] args) throws Exception {
		// UTF-8 and autoflush, so the § of colour codes prints as itself and each line shows at
		// once.
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
		Server server = new Server(out);
		// Only the jar or class folder holding API is enabled; jars in plugins/ are not loaded.
		server.start(new File(API.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
		for (String arg : args)
			server.command("join " + arg.replace(':', ' ').replace(',', ' '));
		for (Player p : Bukkit.getOnlinePlayers())
			out.println(p.getName() + ": getRangColor " + API.getRangColor(p) + ", getRangName " + API.getRangName(p));
		server.command("stop");
	}
}
