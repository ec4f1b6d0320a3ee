package net.minecraft;

/** Stand-in for Minecraft's ParticleTypes (class_2398): the particles the mod spawns. */
public final class class_2398 {
    /**
     * Unlike Minecraft's ParticleTypes, these are plain named objects that are registered in no
     * registry.
     */
    public static final class_2394 field_11205 = new class_2394("crit");
    public static final class_2394 field_22246 = new class_2394("soul_fire_flame");
    public static final class_2394 field_29644 = new class_2394("electric_spark");
    public static final class_2394 field_11240 = new class_2394("flame");
    public static final class_2394 field_11204 = new class_2394("cloud");
    public static final class_2394 field_11227 = new class_2394("sweep_attack");
    public static final class_2394 field_11208 = new class_2394("enchanted_hit");
    public static final class_2394 field_11207 = new class_2394("end_rod");
    public static final class_2394 field_11214 = new class_2394("portal");
    public static final class_2394 field_11237 = new class_2394("dragon_breath");
    public static final class_2394 field_11251 = new class_2394("smoke");
    public static final class_2394 field_28479 = new class_2394("glow");
    public static final class_2394 field_28013 = new class_2394("snowflake");
    public static final class_2394 field_11201 = new class_2394("heart");
}
