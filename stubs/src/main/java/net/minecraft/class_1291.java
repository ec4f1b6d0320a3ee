package net.minecraft;

/** Stand-in for Minecraft's StatusEffect (class_1291). */
public class class_1291 {
    final String name;

    class_1291(String name) {
        this.name = name;
    }
}
