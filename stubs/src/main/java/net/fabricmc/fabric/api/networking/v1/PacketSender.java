package net.fabricmc.fabric.api.networking.v1;

/** Stand-in for Fabric API's PacketSender: the way back to the sender, which the mod never uses. */
public interface PacketSender {
}
