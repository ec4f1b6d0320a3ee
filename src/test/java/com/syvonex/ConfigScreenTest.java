package com.syvonex;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class ConfigScreenTest extends GameTest {
    @Test
    void screenListsEveryOptionByCategory() throws Exception {
        String output = play("config");
        String[] inOrder = {"[general]", "  dashEnabled = true", "  chargeTicks = 30 (5 to 60)", "  slowWhileCharging",
                "[sound]", "  soundVolume = 1.0", "[particles]", "  particleDensity = 3 (1 to 30)",
                "[breakfall]", "  slamScaleWithFall = true"};
        int at = 0;
        for (String line : inOrder) {
            at = output.indexOf(line, at);
            assertTrue(at >= 0, line + " in order in\n" + output);
        }
    }

    @Test
    void savedEditIsInTheFileAndChangesTheMod() throws Exception {
        String output = play("config", "set triggerMode KEYBIND", "set cooldownTicks 0", "done",
                "give diamond_sword", "press use", "tick 30", "release use", "tick");
        assertTrue(output.contains("saved") && last(output, "player").contains("using no"), output);
        assertFalse(output.contains("sound item.trident.throw"), output);
        String config = Files.readString(CONFIG);
        assertTrue(config.contains("\"triggerMode\": \"KEYBIND\"") && config.contains("\"cooldownTicks\": 0"), config);
    }

    @Test
    void boundedValueIsHeldAndUnreadableValueRefused() throws Exception {
        String output = play("config", "set chargeTicks 100", "set chargeTicks abc", "set dashEnabled maybe", "done");
        assertTrue(output.contains("\nchargeTicks = 60 (5 to 60)\nrefused: chargeTicks cannot be abc\n"
                + "refused: dashEnabled cannot be maybe\n"), output);
        String config = Files.readString(CONFIG);
        assertTrue(config.contains("\"chargeTicks\": 60") && config.contains("\"dashEnabled\": true"), config);
    }
}
