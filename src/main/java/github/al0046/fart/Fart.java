/*
 * Answers five player commands by spawning colored dust particles around the player and sending a
 * chat message in that player's chosen language. onCommand routes by the lowercased label to the
 * effect methods, and each effect builds its message from a "prefix" key plus its own key.
 * Language files are YAML files in a lang folder under the data folder, and each player's choice
 * is kept in memory with "en" as the default. A per-player repeating task repeats the poop effect
 * once a second until it is toggled off, the player goes offline or the plugin is disabled.
 */
package github.al0046.fart;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.UUID;

import org.bstats.bukkit.Metrics;
import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Fart extends JavaPlugin {

    /**
     * Maps a player's UUID to a language code; a player with no entry gets English in getMessage.
     */
    private final HashMap<UUID, String> playerLanguages = new HashMap<>();
    /**
     * The presence of a key tells toggleDiarrhea whether to stop that player's task or start a new
     * one.
     */
    private final HashMap<UUID, BukkitRunnable> diarrheaTasks = new HashMap<>();
    private File langFolder;

    @Override
    public void onEnable() {
        saveDefaultConfig();
        setupLangFolder();
        getLogger().info("Fart Plugin has been enabled!");

        // Initialize Metrics
        int pluginId = 24360;
        new Metrics(this, pluginId);
    }

    @Override
    public void onDisable() {
        // Cancels every repeating task so none keeps running after the plugin is disabled.
        diarrheaTasks.values().forEach(BukkitRunnable::cancel);
        getLogger().info("Fart Plugin has been disabled!");
    }

    private void setupLangFolder() {
        langFolder = new File(getDataFolder(), "lang");
        // The bundled files are copied only when the folder is missing, so a folder that already
        // exists gets no new files.
        if (!langFolder.exists()) {
            langFolder.mkdirs();
            saveResource("lang/en.yml", false);
            saveResource("lang/sv.yml", false);
            saveResource("lang/da.yml", false);
            saveResource("lang/il.yml", false);
        }
    }

    /**
     * Reads the file from disk on every call. A missing file falls back to en.yml, and so does a
     * name that resolves outside the lang folder, such as "../config".
     */
    private FileConfiguration getLangFile(String lang) {
        File file = new File(langFolder, lang + ".yml");
        if (!file.exists() || !isInLangFolder(file)) {
            file = new File(langFolder, "en.yml");
        }
        return YamlConfiguration.loadConfiguration(file);
    }

    /**
     * Compares canonical paths so that ".." segments are resolved before the prefix check; an I/O
     * failure counts as outside the folder.
     */
    private boolean isInLangFolder(File file) {
        try {
            return file.getCanonicalFile().toPath().startsWith(langFolder.getCanonicalFile().toPath());
        } catch (IOException e) {
            return false;
        }
    }

    private String getMessage(Player player, String key) {
        String lang = playerLanguages.getOrDefault(player.getUniqueId(), "en");
        FileConfiguration langFile = getLangFile(lang);
        // A missing key yields the placeholder text, and '&' becomes '§' so that color codes in
        // the files take effect.
        return langFile.getString(key, "Message not found").replace("&", "§");
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player player)) {
            sender.sendMessage("Only players can use this command!");
            return true;
        }

        // Matches on the alias that was typed; returning false for an unknown label lets Bukkit
        // show the usage text.
        switch (label.toLowerCase()) {
            case "fart":
                fart(player);
                break;
            case "poop":
                poop(player);
                break;
            case "toilet":
                toilet(player);
                break;
            case "diarrhea":
                toggleDiarrhea(player);
                break;
            case "setlang":
                if (args.length > 0) {
                    setLanguage(player, args[0]);
                } else {
                    player.sendMessage("Usage: /setlang <language>");
                }
                break;
            default:
                return false;
        }

        return true;
    }

    private void fart(Player player) {
        Location loc = player.getLocation();
        spawnColoredParticle(loc, 0, 255, 0, 20);
        player.sendMessage(getMessage(player, "prefix") + getMessage(player, "fart"));
    }

    private void poop(Player player) {
        Location loc = player.getLocation();
        spawnColoredParticle(loc, 139, 69, 19, 20);
        player.sendMessage(getMessage(player, "prefix") + getMessage(player, "poop"));
    }

    private void toilet(Player player) {
        Location loc = player.getLocation();
        spawnColoredParticle(loc, 139, 69, 19, 30);
        spawnToiletShape(loc);
        player.sendMessage(getMessage(player, "prefix") + getMessage(player, "toilet"));
    }

    private void spawnToiletShape(Location loc) {
        // Adds three white clusters: one a block above the feet, and two half a block up and half
        // a block to either side along z.
        spawnColoredParticle(loc.clone().add(0, 1, 0), 255, 255, 255, 10);
        spawnColoredParticle(loc.clone().add(0, 0.5, 0.5), 255, 255, 255, 10);
        spawnColoredParticle(loc.clone().add(0, 0.5, -0.5), 255, 255, 255, 10);
    }

    /**
     * Each particle lands at a random point in a one-block square centred on loc, up to one block
     * above it, with dust size 1.
     */
    private void spawnColoredParticle(Location loc, int red, int green, int blue, int count) {
        for (int i = 0; i < count; i++) {
            loc.getWorld().spawnParticle(
                    Particle.REDSTONE,
                    loc.clone().add(Math.random() - 0.5, Math.random(), Math.random() - 0.5),
                    0,
                    new Particle.DustOptions(Color.fromRGB(red, green, blue), 1)
            );
        }
    }

    private void toggleDiarrhea(Player player) {
        UUID playerId = player.getUniqueId();
        if (diarrheaTasks.containsKey(playerId)) {
            diarrheaTasks.get(playerId).cancel();
            diarrheaTasks.remove(playerId);
            player.sendMessage(getMessage(player, "prefix") + getMessage(player, "diarrhea_stop"));
        } else {
            BukkitRunnable task = new BukkitRunnable() {
                @Override
                public void run() {
                    if (player.isOnline()) {
                        poop(player);
                    } else {
                        // When the player is offline, the task removes its own entry and cancels
                        // itself, so the map does not keep it.
                        diarrheaTasks.remove(playerId).cancel();
                    }
                }
            };
            // Runs with no initial delay and then every 20 ticks.
            task.runTaskTimer(this, 0, 20); // Varje sekund
            diarrheaTasks.put(playerId, task);
            player.sendMessage(getMessage(player, "prefix") + getMessage(player, "diarrhea_start"));
        }
    }

    private void setLanguage(Player player, String lang) {
        // Checks that the file exists because getLangFile would silently fall back to English; a
        // file without a "prefix" key is also rejected.
        if (!new File(langFolder, lang + ".yml").exists() || !getLangFile(lang).contains("prefix")) { // Kontrollera om språkfilen är giltig
            player.sendMessage("Language not supported!");
            return;
        }
        playerLanguages.put(player.getUniqueId(), lang);
        // The language is stored before this line, so the confirmation is already in the new
        // language, with {lang} replaced by the code.
        player.sendMessage(getMessage(player, "prefix") + getMessage(player, "language_changed").replace("{lang}", lang));
    }
}
