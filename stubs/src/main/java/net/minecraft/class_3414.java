package net.minecraft;

/** Stand-in for Minecraft's SoundEvent (class_3414): a sound by id. */
public class class_3414 {
    final String id;

    class_3414(String id) {
        this.id = id;
    }
}
