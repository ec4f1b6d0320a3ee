package me.shedaniel.autoconfig.serializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import net.fabricmc.loader.Launch;

/** Stand-in for AutoConfig's GsonConfigSerializer: config/NAME.json under the game directory. */
public class GsonConfigSerializer<T extends ConfigData> implements ConfigSerializer<T> {
    private final Gson gson = new GsonBuilder().setPrettyPrinting().create();
    private final Path file;
    private final Class<T> configClass;

    public GsonConfigSerializer(Config definition, Class<T> configClass) {
        this.file = Launch.gameDir.resolve("config").resolve(definition.name() + ".json");
        this.configClass = configClass;
    }

    @Override
    public void serialize(T config) throws IOException {
        Files.createDirectories(file.getParent());
        Files.writeString(file, gson.toJson(config));
    }

    /** Reads the file, or writes one with the class's defaults when there is none. */
    @Override
    public T deserialize() throws IOException {
        if (Files.exists(file)) return gson.fromJson(Files.readString(file), configClass);
        T config;
        try {
            config = configClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        serialize(config);
        return config;
    }
}
