package com.syvonex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class DashTest extends GameTest {
    @Test
    void rightClickChargeDashesAndHitsEveryTarget() throws Exception {
        String output = play("give diamond_sword", "mob 0 2", "mob 1 1", "press use", "tick 30", "release use", "tick");
        assertTrue(output.contains("sound item.trident.throw") && output.contains("particle crit x12"), output);
        // ground dash: look (yaw 0, +z) x 1.6 x 7/6 = 1.867, dragged once to 1.829; vertical 0.35 less gravity
        assertTrue(last(output, "player").contains("vel -0.000 0.265 1.829"), output);
        assertTrue(last(output, "player").contains("main diamond_sword damage 3 cooldown 59"), output);
        // dashDamage 6 + attack 7 each, pushed along +z
        assertTrue(last(output, "target 1").matches("target 1 health 7.0 .* vel 0.000 0.167 0.784"), output);
        assertTrue(last(output, "target 2").matches("target 2 health 7.0 .* vel 0.000 0.167 0.784"), output);
    }

    @Test
    void shortHoldCooldownStickAndDisabledDashDoNotDash() throws Exception {
        String shortHold = play("give diamond_sword", "mob 0 2", "press use", "tick 10", "release use", "tick");
        assertTrue(last(shortHold, "player").contains("using no"), shortHold);
        assertTrue(last(shortHold, "target 1").startsWith("target 1 health 20.0"), shortHold);

        String twice = play("give diamond_sword", "press use", "tick 30", "release use", "tick",
                "press use", "tick 30", "release use", "tick");
        assertEquals(1, twice.split("sound item.trident.throw", -1).length - 1, twice);

        String stick = play("give stick", "press use", "tick");
        assertTrue(last(stick, "player").contains("using no"), stick);

        String disabled = playWithConfig("{\"dashEnabled\": false}", "give diamond_sword", "press use", "tick");
        assertTrue(last(disabled, "player").contains("using no"), disabled);
    }

    @Test
    void offHandItemBlocksTheChargeUnlessListed() throws Exception {
        String shield = play("give diamond_sword", "offhand shield", "press use", "tick");
        assertTrue(last(shield, "player").contains("using no"), shield);
        String totem = play("give diamond_sword", "offhand totem_of_undying", "press use", "tick");
        assertTrue(last(totem, "player").contains("using spear 71999 ticks left"), totem);
    }

    @Test
    void keybindModeDashesOnTheDashKeyOnly() throws Exception {
        String output = playWithConfig("{\"triggerMode\": \"KEYBIND\"}", "give diamond_sword", "mob 0 2",
                "press use", "tick 30", "release use", "tick", "press dash", "tick 30");
        assertTrue(last(output, "player").contains("using spear 71970 ticks left"), output);
        assertFalse(output.contains("sound item.trident.throw"), output);
        output = play("give diamond_sword", "mob 0 2", "press dash", "tick 30", "release dash", "tick");
        assertTrue(last(output, "target 1").startsWith("target 1 health 7.0"), output);
    }

    @Test
    void chargingSlowsAndPlaysRisingSoundAndParticleRing() throws Exception {
        String output = playWithConfig("{\"particleStyle\": \"FLAME_RING\"}", "give diamond_sword", "press use", "tick 8");
        assertTrue(last(output, "player").contains("effects [slowness 2 (5 ticks)]"), output);
        // every 4th charging tick, pitch 0.6 + 1.2 x charge / 30
        assertTrue(output.contains("sound block.amethyst_block.chime volume 0.50 pitch 0.76\n")
                && output.contains("sound block.amethyst_block.chime volume 0.50 pitch 0.92\n"), output);
        assertTrue(output.contains("particle flame x1") && !output.contains("particle crit"), output);

        String mixed = playWithConfig("{\"particlesMix\": true}", "give diamond_sword", "press use", "tick 3");
        assertTrue(mixed.contains("particle crit x1") && mixed.contains("particle enchanted_hit x1"), mixed);
    }
}
