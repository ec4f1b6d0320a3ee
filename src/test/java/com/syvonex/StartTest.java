package com.syvonex;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class StartTest extends GameTest {
    @Test
    void startInitializesTheModAndWritesTheDefaultConfig() throws Exception {
        String output = play("tick");
        assertTrue(last(output, "player").contains("onGround true health 20.0"), output);
        String config = Files.readString(CONFIG);
        assertTrue(config.contains("\"chargeTicks\": 30") && config.contains("\"triggerMode\": \"RIGHT_CLICK\""), config);
    }

    @Test
    void anEditedConfigFileIsUsedAtTheNextStart() throws Exception {
        play();
        Files.writeString(CONFIG, Files.readString(CONFIG).replace("\"chargeTicks\": 30", "\"chargeTicks\": 10"));
        String output = play("give diamond_sword", "press use", "tick 10", "release use", "tick");
        assertTrue(output.contains("sound item.trident.throw"), output);
    }
}
