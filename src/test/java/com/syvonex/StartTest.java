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
}
