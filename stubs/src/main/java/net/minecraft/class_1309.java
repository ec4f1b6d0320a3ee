package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

/** Stand-in for Minecraft's LivingEntity (class_1309): health, hands, item use, effects, falling. */
public class class_1309 extends class_1297 {
    public float health = 20;
    public class_1799 mainHand = new class_1799(null), offHand = new class_1799(null);
    public final Map<class_1291, class_1293> effects = new LinkedHashMap<>();
    private class_1268 activeHand;
    private class_1799 activeStack = new class_1799(null);
    private int useTimeLeft;

    public class_1309(class_3218 world) {
        super(world);
    }

    public class_1799 method_6047() {
        return mainHand;
    }

    public class_1799 method_6079() {
        return offHand;
    }

    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? mainHand : offHand;
    }

    /** setCurrentHand: starts using the stack in that hand. */
    public void method_6019(class_1268 hand) {
        class_1799 stack = method_5998(hand);
        if (stack.method_7960() || method_6115()) return;
        activeHand = hand;
        activeStack = stack;
        useTimeLeft = stack.method_7935();
    }

    public boolean method_6115() {
        return !activeStack.method_7960();
    }

    /** stopUsingItem: the active stack's item is told how many use ticks were left. */
    public void method_6075() {
        if (method_6115()) activeStack.method_7909().onStoppedUsing(activeStack, world, this, useTimeLeft);
        activeStack = new class_1799(null);
        useTimeLeft = 0;
    }

    public int method_6014() {
        return useTimeLeft;
    }

    public class_1268 method_6058() {
        return activeHand;
    }

    public class_1799 method_6030() {
        return activeStack;
    }

    public void method_6092(class_1293 effect) {
        effects.put(effect.effect, effect);
    }

    /** The only attribute is the attack damage: 1 plus the main-hand item's bonus. */
    public double method_26825(class_1320 attribute) {
        return 1 + (mainHand.method_7960() ? 0 : mainHand.method_7909().attackBonus);
    }

    public void method_20235(class_1304 slot) {
        world.out.println("equipment broke: " + slot);
    }

    public boolean method_5805() {
        return health > 0;
    }

    public boolean method_5643(class_1282 source, float amount) {
        // This stub skips the invulnerability ticks, armor and death handling that Minecraft
        // applies. Only a dead target or the ALLOW_DAMAGE event can refuse the damage.
        if (!method_5805() || !ServerLivingEntityEvents.ALLOW_DAMAGE.invoker().allowDamage(this, source, amount)) {
            return false;
        }
        health = Math.max(0, health - amount);
        return true;
    }

    protected int computeFallDamage(float fallDistance, float damageMultiplier) {
        return (int) Math.ceil((fallDistance - 3.0F) * damageMultiplier);
    }

    /** One server tick: use countdown, effects, movement with landing on the floor, gravity and drag. */
    public void tick() {
        // The countdown only decrements here and can go below zero. Minecraft instead finishes the
        // use when it reaches zero, for items not used on release.
        if (method_6115()) useTimeLeft--;
        effects.values().removeIf(effect -> --effect.duration <= 0);
        class_243 v = method_18798();
        x += v.field_1352;
        z += v.field_1350;
        double newY = y + v.field_1351;
        if (newY <= 0) {
            fallDistance += y;
            y = 0;
            if (!onGround) {
                onGround = true;
                int damage = computeFallDamage(fallDistance, 1.0F);
                if (damage > 0) method_5643(new class_1282(class_8111.field_42345), damage);
            }
            fallDistance = 0;
        } else {
            if (newY < y) fallDistance += y - newY;
            y = newY;
            onGround = false;
        }
        method_18800(v.field_1352 * 0.98, onGround ? 0 : (v.field_1351 - 0.08) * 0.98, v.field_1350 * 0.98);
    }
}
