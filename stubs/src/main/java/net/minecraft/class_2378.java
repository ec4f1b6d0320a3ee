package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft's Registry (class_2378): the id of each registered value. */
public class class_2378<T> {
    private final Map<T, class_2960> ids = new HashMap<>();

    public T register(class_2960 id, T value) {
        ids.put(value, id);
        return value;
    }

    public class_2960 method_10221(T value) {
        return ids.get(value);
    }
}
