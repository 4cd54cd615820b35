// Minecraft server stand-in, the start.
package org.bukkit;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;
import java.util.UUID;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Player, World {
    private static boolean online;

    public static void main(String[] args) throws Exception {
        File jar = new File(args[0]);
        ClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, StandInServer.class.getClassLoader());
        Map<String, String> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.get("main")).getConstructor().newInstance();
        plugin.setEnabled(new File(jar.getParentFile(), description.get("name")), true);
        Scanner in = new Scanner(System.in);
        for (String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop"); ) {
            online = line.startsWith("/") ? !line.equals("/quit") : online;
            String[] words = line.replaceFirst("^/", "").split(" ");
            plugin.onCommand(line.startsWith("/") ? new StandInServer() : System.out::println,
                    null, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
        plugin.setEnabled(plugin.getDataFolder(), false);
        System.exit(0);
    }

    @Override
    public void sendMessage(String message) {
        System.out.println("<Steve> " + message);
    }

    @Override
    public UUID getUniqueId() {
        // Every player gets this same fixed UUID, unlike a real server.
        return new UUID(0, 1);
    }

    @Override
    public Location getLocation() {
        return new Location(this, 0, 64, 0);
    }

    @Override
    public boolean isOnline() {
        return online;
    }

    @Override
    public <T> void spawnParticle(Particle particle, Location location, int count, T data) {
        // Prints the particle instead of showing it to players.
        System.out.println(particle + " " + data + " at " + location.x() + " " + location.y() + " " + location.z());
    }
}
