// Stand-in for Forge's ModLoadingContext: constructs a @Mod class, keeps the configs it registers as
// <modid>-<type>.toml, and loads them from the config folder.
package net.minecraftforge.fml;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    private final Map<String, ForgeConfigSpec> configs = new LinkedHashMap<>();
    private String activeModId;

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        configs.put(activeModId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml", spec);
    }

    public void constructMod(Class<?> modClass) throws ReflectiveOperationException {
        activeModId = modClass.getAnnotation(Mod.class).value();
        modClass.getConstructor().newInstance();
    }

    /**
     * Forge loads these itself, server configs from each world's serverconfig folder; here every
     * type is read from one folder.
     */
    public void loadConfigs(Path folder) throws IOException {
        Files.createDirectories(folder);
        configs.forEach((name, spec) -> spec.load(folder.resolve(name)));
    }
}
