/*
 * Hooks four item methods at their head so that a stack in the tested item tag becomes a held,
 * charged item. In RIGHT_CLICK mode use() starts the hold, while the use action and a 72000-tick
 * maximum set its animation and length. onStoppedUsing turns the remaining ticks back into ticks
 * held and, on a server world, calls DashServerHandler.executeDash once chargeTicks is reached.
 * Every hook returns early when dashEnabled is false.
 */
package com.syvonex.mixin;

import com.syvonex.SwordsDashConfig;
import com.syvonex.server.DashServerHandler;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3489;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1792.class)
public abstract class ItemUseMixin {

    /**
     * Start the right-click charge (RIGHT_CLICK mode only). The vanilla
     * use-animation system handles the hold animation and onStoppedUsing
     * fires the dash.
     */
    @Inject(method = "use", at = @At("HEAD"), cancellable = true)
    private void swordsdash$use(class_1937 world, class_1657 user, class_1268 hand,
                                CallbackInfoReturnable<class_1271<class_1799>> cir) {
        SwordsDashConfig cfg = SwordsDashConfig.get();
        if (!cfg.dashEnabled) return;
        if (cfg.triggerMode != SwordsDashConfig.TriggerMode.RIGHT_CLICK) return;
        class_1799 stack = user.method_5998(hand);
        if (!stack.method_31573(class_3489.field_42611)) return;

        class_1799 off = user.method_6079();
        // An empty offhand always passes. Otherwise its registry id, such as
        // minecraft:totem_of_undying, must appear exactly in dashOffhandExceptions, or vanilla use
        // runs instead.
        if (!off.method_7960()) {
            String id = class_7923.field_41178.method_10221(off.method_7909()).toString();
            if (!cfg.dashOffhandExceptions.contains(id)) return;
        }

        user.method_6019(hand);
        // Setting the return value cancels the vanilla method.
        cir.setReturnValue(class_1271.method_22428(stack));
    }

    @Inject(method = "getUseAction", at = @At("HEAD"), cancellable = true)
    private void swordsdash$useAction(class_1799 stack, CallbackInfoReturnable<class_1839> cir) {
        if (!SwordsDashConfig.get().dashEnabled) return;
        if (stack.method_31573(class_3489.field_42611)) cir.setReturnValue(class_1839.field_8951);
    }

    @Inject(method = "getMaxUseTime", at = @At("HEAD"), cancellable = true)
    private void swordsdash$maxUse(class_1799 stack, CallbackInfoReturnable<Integer> cir) {
        if (!SwordsDashConfig.get().dashEnabled) return;
        if (stack.method_31573(class_3489.field_42611)) cir.setReturnValue(72000);
    }

    @Inject(method = "onStoppedUsing", at = @At("HEAD"), cancellable = true)
    private void swordsdash$stopped(class_1799 stack, class_1937 world, class_1309 user,
                                    int remainingUseTicks, CallbackInfo ci) {
        SwordsDashConfig cfg = SwordsDashConfig.get();
        if (!cfg.dashEnabled) return;
        if (!stack.method_31573(class_3489.field_42611)) return;
        if (!(world instanceof class_3218)) return;
        // With chargeTicks at 30, 71970 remaining ticks means 30 ticks held and a dash; 71980
        // remaining means 20 ticks held and no dash.
        int chargeTicks = 72000 - remainingUseTicks;
        if (chargeTicks >= cfg.chargeTicks && user instanceof class_3222 sp) {
            DashServerHandler.executeDash(sp);
        }
        // Reached only on a server world, where vanilla onStoppedUsing is skipped whether or not
        // the dash fired.
        ci.cancel();
    }
}
