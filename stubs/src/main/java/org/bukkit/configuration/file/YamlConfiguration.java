// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
    /**
     * Looks up top-level keys only; Bukkit also resolves dotted section paths.
     */
    private Map<String, Object> values = new HashMap<>();

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try (FileReader reader = new FileReader(file)) {
            Map<String, Object> read = new Yaml().load(reader);
            if (read != null) config.values = read;
        } catch (IOException e) {}
        return config;
    }
    public boolean getBoolean(String path) { return values.get(path) instanceof Boolean b && b; }
    public double getDouble(String path) { return values.get(path) instanceof Number n ? n.doubleValue() : 0.0; }
}
