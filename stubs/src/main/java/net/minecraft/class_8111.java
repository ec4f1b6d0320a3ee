package net.minecraft;

/** Stand-in for Minecraft's DamageTypes (class_8111): the FALL key. */
public final class class_8111 {
    public static final class_5321<class_8110> field_42345 = new class_5321<>();
}
