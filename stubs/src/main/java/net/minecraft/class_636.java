package net.minecraft;

/** Stand-in for Minecraft's ClientPlayerInteractionManager (class_636). */
public class class_636 {
    /** The use key is up while the player is using an item: the server player stops using it. */
    public void stopUsingItem(class_1657 player) {
        player.method_6075();
    }
}
