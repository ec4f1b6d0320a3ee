package net.minecraft;

/** Stand-in for Minecraft's Item (class_1792): the vanilla answers of an item without a use. */
public class class_1792 {
    public final double attackBonus;
    public final int maxDamage;

    public class_1792(double attackBonus, int maxDamage) {
        this.attackBonus = attackBonus;
        this.maxDamage = maxDamage;
    }

    /**
     * Unlike Minecraft's pass result, the result here carries no action kind, only the stack.
     */
    public class_1271<class_1799> use(class_1937 world, class_1657 user, class_1268 hand) {
        return new class_1271<>(user.method_5998(hand));
    }

    public class_1839 getUseAction(class_1799 stack) {
        return class_1839.field_8952;
    }

    public int getMaxUseTime(class_1799 stack) {
        return 0;
    }

    public void onStoppedUsing(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
    }
}
