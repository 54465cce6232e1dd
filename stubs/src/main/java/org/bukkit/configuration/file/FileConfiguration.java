package org.bukkit.configuration.file;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Bukkit API's file configuration: nested sections read by dotted paths such as
 * "Rang.Rang1.Prefix", with defaults that copyDefaults(true) fills into the missing keys.
 */
public class FileConfiguration {

	protected Map<Object, Object> root = new LinkedHashMap<>();
	private FileConfiguration defaults;
	private final Options options = new Options();

	public static class Options {

		private boolean copyDefaults;

		public Options copyDefaults(boolean value) {
			copyDefaults = value;
			return this;
		}
	}

	public Options options() {
		return options;
	}

	public void setDefaults(FileConfiguration defaults) {
		this.defaults = defaults;
	}

	/**
	 * Reads only keys set here: a missing key gives null even with defaults set, where Bukkit
	 * returns the default.
	 */
	public Object get(String path) {
		Object node = root;
		for (String key : path.split("\\.")) {
			if (!(node instanceof Map))
				return null;
			Object next = null;
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
				if (String.valueOf(entry.getKey()).equals(key))
					next = entry.getValue();
			}
			node = next;
		}
		return node;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public List<String> getStringList(String path) {
		Object values = get(path);
		List<String> list = new ArrayList<>();
		if (values instanceof List)
			for (Object value : (List<?>) values)
				list.add(String.valueOf(value));
		return list;
	}

	/** With copyDefaults(true), fills every key of the defaults that is missing here; values already set stay. */
	protected void copyDefaults() {
		if (options.copyDefaults && defaults != null)
			copyMissing(root, defaults.root);
	}

	@SuppressWarnings("unchecked")
	private static void copyMissing(Map<Object, Object> values, Map<Object, Object> defaults) {
		for (Map.Entry<Object, Object> entry : defaults.entrySet()) {
			Object value = values.get(entry.getKey());
			if (value == null)
				values.put(entry.getKey(), entry.getValue());
			else if (value instanceof Map && entry.getValue() instanceof Map)
				copyMissing((Map<Object, Object>) value, (Map<Object, Object>) entry.getValue());
		}
	}
}
