// Bukkit API stand-in.
package org.bukkit;

public interface World {
    <T> void spawnParticle(Particle particle, Location location, int count, T data);
}
