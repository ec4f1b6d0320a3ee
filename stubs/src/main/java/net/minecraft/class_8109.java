package net.minecraft;

/** Stand-in for Minecraft's DamageSources (class_8109). */
public class class_8109 {
    private static final class_5321<class_8110> PLAYER_ATTACK = new class_5321<>();

    /**
     * Ignores the attacker, unlike Minecraft, whose source records the attacking player.
     */
    public class_1282 method_48802(class_1657 attacker) {
        return new class_1282(PLAYER_ATTACK);
    }
}
