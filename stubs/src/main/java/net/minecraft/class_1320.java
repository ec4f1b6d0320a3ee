package net.minecraft;

/** Stand-in for Minecraft's EntityAttribute (class_1320). */
public final class class_1320 {
}
