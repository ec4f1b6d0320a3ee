package net.minecraft;

/** Stand-in for Minecraft's EntityVelocityUpdateS2CPacket (class_2743). */
public class class_2743 {
    public class_2743(class_1297 entity) {
    }
}
