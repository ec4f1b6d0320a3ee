package net.minecraft;

/** Stand-in for Minecraft's PacketByteBuf (class_2540); the mod's packets carry no data. */
public class class_2540 {
}
