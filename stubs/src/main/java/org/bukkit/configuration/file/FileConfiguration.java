// Stand-in for Bukkit's config: YAML values, with defaults behind them.
package org.bukkit.configuration.file;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Map<String, Object> values;
    private final Map<String, Object> defaults;

    public FileConfiguration(Map<String, Object> values, Map<String, Object> defaults) {
        this.values = values == null ? new LinkedHashMap<>() : values;
        this.defaults = defaults;
    }

    public FileConfiguration options() { return this; }

    /**
     * Fixed false, with no copyDefaults(boolean) setter as Bukkit has.
     */
    public boolean copyDefaults() { return false; }

    /**
     * Keys are read whole; Bukkit splits dotted paths into sections.
     */
    private Object get(String path) { return values.getOrDefault(path, defaults.get(path)); }

    public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }

    public List<String> getStringList(String path) {
        return get(path) instanceof List<?> list ? list.stream().map(String::valueOf).toList() : List.of();
    }

    public void set(String path, Object value) { values.put(path, value); }

    public String saveToString() { return new Yaml().dump(values); }
}
