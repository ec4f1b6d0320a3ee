package net.minecraft;

/** Stand-in for Minecraft's InputUtil (class_3675). */
public final class class_3675 {
    /** InputUtil.Type. */
    public enum class_307 {
        field_1668
    }
}
