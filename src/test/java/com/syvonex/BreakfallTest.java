package com.syvonex;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** A 10-block fall: 14 ticks in, the player is 3.4 blocks up, near enough to arm; the fall damage is 7. */
class BreakfallTest extends GameTest {
    @Test
    void sneakJustBeforeLandingBreaksTheFallAndSlams() throws Exception {
        String output = play("mob 0 2", "up 10", "tick 14", "press sneak", "tick 4");
        // floor(7 x (1 - 0.65)) = 2
        assertTrue(last(output, "player").contains("onGround true health 18.0"), output);
        // slamDamage 4 x (0.6 + 10 x 0.1), pushed away along +z by 0.25 x 1.6
        assertTrue(last(output, "target 1").matches("target 1 health 13.6 .* vel 0.000 0.120 0.400"), output);
        assertTrue(output.contains("particle cloud x1") && output.contains("particle sweep_attack x3")
                && output.contains("sound entity.player.attack.strong"), output);
    }

    @Test
    void onlyASneakPressNearTheGroundArms() throws Exception {
        String unarmed = play("mob 0 2", "up 10", "tick 20");
        assertTrue(last(unarmed, "player").contains("health 13.0"), unarmed);
        assertTrue(last(unarmed, "target 1").startsWith("target 1 health 20.0"), unarmed);

        String heldFromTheTop = play("up 10", "press sneak", "tick 20");
        assertTrue(last(heldFromTheTop, "player").contains("health 13.0"), heldFromTheTop);

        String pressedAgain = play("up 10", "press sneak", "tick 5", "release sneak", "tick 9", "press sneak", "tick 6");
        assertTrue(last(pressedAgain, "player").contains("health 18.0"), pressedAgain);
    }

    @Test
    void fullReductionCancelsTheFallDamage() throws Exception {
        String output = playWithConfig("{\"fallDamageReduction\": 1.0}", "up 10", "tick 14", "press sneak", "tick 6");
        assertTrue(last(output, "player").contains("onGround true health 20.0"), output);
    }
}
