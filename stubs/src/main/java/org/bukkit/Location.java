// Bukkit API stand-in.
package org.bukkit;

public record Location(World world, double x, double y, double z) {
    public World getWorld() {
        return world;
    }

    public Location clone() {
        // Returns itself rather than a copy, unlike Bukkit.
        return this;
    }

    public Location add(double x, double y, double z) {
        return new Location(world, this.x + x, this.y + y, this.z + z);
    }
}
