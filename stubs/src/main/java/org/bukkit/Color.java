// Bukkit API stand-in.
package org.bukkit;

public record Color(int red, int green, int blue) {
    /**
     * Unlike Bukkit, no 0–255 range check on components.
     */
    public static Color fromRGB(int red, int green, int blue) {
        return new Color(red, green, blue);
    }
}
