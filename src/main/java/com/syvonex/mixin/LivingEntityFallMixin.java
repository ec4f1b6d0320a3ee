package com.syvonex.mixin;

import com.syvonex.SwordsDashConfig;
import com.syvonex.server.DashServerHandler;

import net.minecraft.class_1309;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Breakfall: hook the end of the fall damage calculation for server players and
 * return the reduced value.
 */
@Mixin(class_1309.class)
public abstract class LivingEntityFallMixin {

    @Inject(method = "computeFallDamage", at = @At("RETURN"), cancellable = true)
    private void swordsdash$fall(float fallDistance, float damageMultiplier,
                                 CallbackInfoReturnable<Integer> cir) {
        SwordsDashConfig cfg = SwordsDashConfig.get();
        if (!cfg.breakfallEnabled) return;
        class_1309 self = (class_1309) (Object) this;
        // Other living entities, and players that are not class_3222, keep the original
        // calculation.
        if (!(self instanceof class_3222 sp)) return;

        // Base damage: the original result, so jump boost keeps its safe distance
        int original = cir.getReturnValue();
        // The value returned by onBreakfall replaces the original result.
        cir.setReturnValue(DashServerHandler.onBreakfall(sp, original, fallDistance));
    }

    /**
     * For example, fallDistance 7.5 with multiplier 1.0 gives ceil(4.5) = 5. Falls of 3 or less
     * give 0 or less, e.g. 2.0 gives -1, which is passed on as is.
     */
    private static int computeBase(float fallDistance, float damageMultiplier) {
        return (int) Math.ceil((fallDistance - 3.0) * damageMultiplier);
    }
}
