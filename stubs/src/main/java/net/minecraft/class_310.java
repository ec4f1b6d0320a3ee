package net.minecraft;

import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft's MinecraftClient (class_310) in a one-process game. */
public class class_310 {
    private static class_310 instance;
    /** The client player; in this one-process stand-in it is the server's player entity itself. */
    public class_3222 field_1724;
    /** The integrated server that the client's connection leads to. */
    public final MinecraftServer server;

    public class_310(MinecraftServer server) {
        this.server = server;
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }
}
