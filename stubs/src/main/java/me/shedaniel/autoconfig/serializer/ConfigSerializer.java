package me.shedaniel.autoconfig.serializer;

import java.io.IOException;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;

/** Stand-in for AutoConfig's ConfigSerializer: writes and reads one config. */
public interface ConfigSerializer<T extends ConfigData> {
    void serialize(T config) throws IOException;

    T deserialize() throws IOException;

    interface Factory<T extends ConfigData> {
        ConfigSerializer<T> create(Config definition, Class<T> configClass);
    }
}
