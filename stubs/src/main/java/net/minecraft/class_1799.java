package net.minecraft;

import java.util.function.Consumer;

/** Stand-in for Minecraft's ItemStack (class_1799): one item with its damage; a null item is empty. */
public class class_1799 {
    private final class_1792 item;
    private int count;
    public int damage;

    public class_1799(class_1792 item) {
        this.item = item;
        this.count = item == null ? 0 : 1;
    }

    public boolean method_31573(class_6862<class_1792> tag) {
        return !method_7960() && tag.members.contains(item);
    }

    public class_1792 method_7909() {
        return item;
    }

    public boolean method_7960() {
        return count <= 0;
    }

    public int method_7935() {
        return item.getMaxUseTime(this);
    }

    /**
     * Unlike Minecraft, no Unbreaking roll or creative-mode check applies here, and a break
     * empties the whole stack.
     */
    public <T extends class_1309> void method_7956(int amount, T entity, Consumer<T> onBreak) {
        if (item.maxDamage <= 0) return;
        damage += amount;
        if (damage >= item.maxDamage) {
            onBreak.accept(entity);
            count = 0;
        }
    }
}
