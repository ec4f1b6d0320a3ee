package net.minecraft;

/** Stand-in for Minecraft's ParticleEffect (class_2394): a particle type by name. */
public class class_2394 {
    final String name;

    class_2394(String name) {
        this.name = name;
    }
}
