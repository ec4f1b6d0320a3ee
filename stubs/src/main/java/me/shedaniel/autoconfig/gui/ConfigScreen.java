package me.shedaniel.autoconfig.gui;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.shedaniel.autoconfig.ConfigHolder;
import me.shedaniel.autoconfig.annotation.ConfigEntry;
import net.minecraft.class_437;

/**
 * Stand-in for the config screen that AutoConfig builds with Cloth Config: its entries by category,
 * edited in the holder's live instance, saved when done. Drawing it is the renderer's part.
 */
public final class ConfigScreen extends class_437 {
    private final ConfigHolder<?> holder;
    private final class_437 parent;

    public ConfigScreen(ConfigHolder<?> holder, class_437 parent) {
        this.holder = holder;
        this.parent = parent;
    }

    /** Every entry with its value (and bounds), grouped by category, the uncategorised ones first. */
    public List<String> entries() throws IllegalAccessException {
        Map<String, List<String>> categories = new LinkedHashMap<>();
        categories.put("general", new ArrayList<>());
        for (Field field : holder.getConfig().getClass().getDeclaredFields()) {
            if (!Modifier.isPublic(field.getModifiers()) || Modifier.isStatic(field.getModifiers())) continue;
            ConfigEntry.Category category = field.getAnnotation(ConfigEntry.Category.class);
            categories.computeIfAbsent(category == null ? "general" : category.value(), c -> new ArrayList<>())
                    .add(describe(field));
        }
        List<String> lines = new ArrayList<>();
        categories.forEach((category, entries) -> {
            lines.add("[" + category + "]");
            entries.forEach(entry -> lines.add("  " + entry));
        });
        return lines;
    }

    /** Edits one entry; a bounded value is held to its bounds, a value that does not parse is refused. */
    public String set(String option, String text) throws IllegalAccessException {
        Field field;
        try {
            field = holder.getConfig().getClass().getField(option);
        } catch (NoSuchFieldException e) {
            return "no option " + option;
        }
        try {
            field.set(holder.getConfig(), parse(field, text));
        } catch (IllegalArgumentException e) {
            return "refused: " + option + " cannot be " + text;
        }
        return describe(field);
    }

    /** Saves the config and goes back to the parent screen. */
    public class_437 done() {
        holder.save();
        return parent;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object parse(Field field, String text) {
        Class<?> type = field.getType();
        if (type == boolean.class) {
            if (!text.equals("true") && !text.equals("false")) throw new IllegalArgumentException(text);
            return Boolean.parseBoolean(text);
        }
        if (type == int.class) {
            long value = Integer.parseInt(text);
            ConfigEntry.BoundedDiscrete bounds = field.getAnnotation(ConfigEntry.BoundedDiscrete.class);
            if (bounds != null) value = Math.max(bounds.min(), Math.min(bounds.max(), value));
            return (int) value;
        }
        if (type == double.class) return Double.parseDouble(text);
        if (type.isEnum()) return Enum.valueOf((Class) type, text);
        return new ArrayList<>(List.of(text.split(",")));
    }

    private String describe(Field field) throws IllegalAccessException {
        String text = field.getName() + " = " + field.get(holder.getConfig());
        ConfigEntry.BoundedDiscrete bounds = field.getAnnotation(ConfigEntry.BoundedDiscrete.class);
        return bounds == null ? text : text + " (" + bounds.min() + " to " + bounds.max() + ")";
    }
}
