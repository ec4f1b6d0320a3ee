package net.minecraft;

/** Stand-in for Minecraft's DamageType (class_8110). */
public final class class_8110 {
}
