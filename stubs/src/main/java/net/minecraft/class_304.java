package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's KeyBinding (class_304): a named key whose state the keyboard sets. */
public class class_304 {
    /** The bindings listed in the game's controls. */
    public static final List<class_304> CONTROLS = new ArrayList<>();
    private final int code;
    private boolean pressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.code = code;
    }

    public boolean method_1434() {
        return pressed;
    }

    /** The keyboard: every listed binding on that key code follows it. */
    public static void setKeyPressed(int code, boolean pressed) {
        for (class_304 binding : CONTROLS) {
            if (binding.code == code) binding.pressed = pressed;
        }
    }
}
