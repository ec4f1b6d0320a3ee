package net.minecraft;

/** Stand-in for Minecraft's BlockState (class_2680): air or a solid block. */
public class class_2680 {
    private final class_265 shape;

    class_2680(boolean air) {
        shape = new class_265(air);
    }

    public class_265 method_26220(class_1937 world, class_2338 pos) {
        return shape;
    }
}
