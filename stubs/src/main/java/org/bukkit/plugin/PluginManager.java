package org.bukkit.plugin;

import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for the Bukkit API's plugin manager: finds a listener's EventHandler methods and hands
 * each fired event to every one whose parameter takes it, in the order they were registered.
 */
public class PluginManager {

	private final PrintStream out;
	private final List<Handler> handlers = new ArrayList<>();

	private record Handler(Listener listener, Method method, JavaPlugin plugin) {
	}

	public PluginManager(PrintStream out) {
		this.out = out;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1)
				handlers.add(new Handler(listener, method, plugin));
		}
	}

	public void callEvent(Object event) {
		// No priorities: handlers run in registration order, where Bukkit sorts by EventPriority.
		for (Handler handler : handlers) {
			if (!handler.method().getParameterTypes()[0].isInstance(event))
				continue;
			try {
				handler.method().invoke(handler.listener(), event);
			} catch (InvocationTargetException | IllegalAccessException e) {
				out.println("Could not pass event " + event.getClass().getSimpleName() + " to "
						+ handler.plugin().getName() + ":");
				(e.getCause() != null ? e.getCause() : e).printStackTrace(out);
			}
		}
	}
}
