package net.minecraft;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for Minecraft's TagKey (class_6862); it holds the members the game binds to the tag. */
public final class class_6862<T> {
    public final Set<T> members = new HashSet<>();
}
