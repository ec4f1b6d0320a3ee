package net.minecraft;

/** Stand-in for Minecraft's Screen (class_437); drawing is the renderer's and is not rebuilt. */
public class class_437 {
}
