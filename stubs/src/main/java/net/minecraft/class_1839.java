package net.minecraft;

/** Stand-in for Minecraft's UseAction (class_1839): NONE and the trident's SPEAR pose. */
public enum class_1839 {
    field_8952("none"), field_8951("spear");

    private final String name;

    class_1839(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
