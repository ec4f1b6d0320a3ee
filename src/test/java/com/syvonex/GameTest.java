package com.syvonex;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import net.fabricmc.loader.Launch;

import org.junit.jupiter.api.BeforeEach;

/**
 * Starts the game through the loader stand-in, as the README's start does (classes that this test's
 * own class loader loads are not woven), types the commands and returns what the game printed.
 */
abstract class GameTest {
    static final Path GAME_DIR = Path.of("target", "test-game");
    static final Path CONFIG = GAME_DIR.resolve("config/swordsdash.json");

    @BeforeEach
    void freshConfig() throws IOException {
        Files.deleteIfExists(CONFIG);
    }

    static String play(String... commands) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] in = String.join("\n", commands).getBytes(StandardCharsets.UTF_8);
        Launch.start(GAME_DIR, new ByteArrayInputStream(in), new PrintStream(out, true, StandardCharsets.UTF_8));
        return out.toString(StandardCharsets.UTF_8);
    }

    /** Starts with this config file, e.g. {"triggerMode": "KEYBIND"}; missing options keep their defaults. */
    static String playWithConfig(String json, String... commands) throws Exception {
        Files.createDirectories(CONFIG.getParent());
        Files.writeString(CONFIG, json);
        return play(commands);
    }

    /** The last printed line that starts with this prefix. */
    static String last(String output, String prefix) {
        return Arrays.stream(output.split("\n")).filter(line -> line.startsWith(prefix)).reduce((a, b) -> b).orElse("");
    }
}
