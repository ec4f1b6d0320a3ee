package net.minecraft;

/** Stand-in for Minecraft's TypedActionResult (class_1271); the game reads no result back here. */
public class class_1271<T> {
    private final T value;

    public class_1271(T value) {
        this.value = value;
    }

    public static <T> class_1271<T> method_22428(T value) {
        return new class_1271<>(value);
    }
}
