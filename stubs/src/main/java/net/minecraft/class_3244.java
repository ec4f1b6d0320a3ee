package net.minecraft;

/** Stand-in for Minecraft's ServerPlayNetworkHandler (class_3244): the player's connection. */
public class class_3244 {
    /** The client shares this process's entities, so a velocity update has nothing left to carry. */
    public void method_14364(class_2743 packet) {
    }
}
