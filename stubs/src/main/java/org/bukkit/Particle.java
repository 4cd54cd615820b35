// Bukkit API stand-in.
package org.bukkit;

public enum Particle {
    REDSTONE;

    public record DustOptions(Color color, float size) {
    }
}
