// Stand-in for Forge's ForgeConfigSpec: the defined entries, read from and written to a TOML file by night-config,
// values of the wrong type put back to their default and numbers out of range into it.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.apache.commons.lang3.tuple.Pair;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private boolean loaded;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    /**
     * Forge's spec has no such method; its mod loader opens and corrects config files, which this
     * call does for one file.
     */
    public void load(Path file) {
        try (CommentedFileConfig config = CommentedFileConfig.builder(file, TomlFormat.instance()).preserveInsertionOrder().build()) {
            config.load();
            for (ConfigValue<?> value : values) {
                value.value = value.correct(config.get(value.path));
                config.set(value.path, value.value);
                config.setComment(value.path, value.comment);
            }
            // The file is rewritten on every load; Forge saves only when correction was needed.
            config.save();
        }
        loaded = true;
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> consumer) {
            T object = consumer.apply(this);
            ForgeConfigSpec spec = new ForgeConfigSpec(values);
            values.forEach(value -> value.spec = spec);
            return Pair.of(object, spec);
        }

        public Builder push(String name) {
            path.add(name);
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(), name, defaultValue, null, null);
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return add(new IntValue(), name, defaultValue, min, max);
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return add(new DoubleValue(), name, defaultValue, min, max);
        }

        private <T, V extends ConfigValue<T>> V add(V value, String name, T defaultValue, Number min, Number max) {
            ConfigValue<T> entry = value;
            entry.path = new ArrayList<>(path);
            entry.path.add(name);
            entry.defaultValue = defaultValue;
            entry.min = min;
            entry.max = max;
            entry.comment = min == null ? comment : comment + "\nRange: " + min + " ~ " + max;
            comment = null;
            values.add(entry);
            return value;
        }
    }

    public static class ConfigValue<T> {
        private List<String> path;
        private T defaultValue;
        private Number min;
        private Number max;
        private String comment;
        private Object value;
        private ForgeConfigSpec spec;

        @SuppressWarnings("unchecked")
        public T get() {
            if (spec == null || !spec.loaded) {
                throw new IllegalStateException("Cannot get config value before config is loaded.");
            }
            return (T) value;
        }

        private Object correct(Object read) {
            if (min == null) {
                return read instanceof Boolean ? read : defaultValue;
            }
            if (!(read instanceof Number number)) {
                return defaultValue;
            }
            double corrected = Math.max(min.doubleValue(), Math.min(max.doubleValue(), number.doubleValue()));
            return defaultValue instanceof Integer ? (Object) (int) corrected : (Object) corrected;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
    }

    public static class IntValue extends ConfigValue<Integer> {
    }

    public static class DoubleValue extends ConfigValue<Double> {
    }
}
