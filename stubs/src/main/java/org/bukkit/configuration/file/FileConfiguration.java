// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public abstract class FileConfiguration {
    /**
     * Keys are flat, so dotted paths don't reach nested sections as in Bukkit.
     */
    protected final Map<String, Object> map = new HashMap<>();

    public boolean contains(String path) {
        return map.containsKey(path);
    }

    public String getString(String path, String def) {
        return Objects.toString(map.get(path), def);
    }
}
