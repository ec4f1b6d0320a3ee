/*
 * Keeps a sword charge going on the client. An injection runs at the start of stopUsingItem on
 * class_636 and cancels the call whenever SwordsDashClient.shouldHoldCharge() returns true, so the
 * rest of that method never runs.
 */
package com.syvonex.mixin.client;

import com.syvonex.client.SwordsDashClient;

import net.minecraft.class_1657;
import net.minecraft.class_636;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_636.class)
public class ClientUseMixin {

    @Inject(method = "stopUsingItem", at = @At("HEAD"), cancellable = true)
    private void swordsdash$keepCharging(class_1657 player, CallbackInfo ci) {
        if (SwordsDashClient.shouldHoldCharge()) {
            ci.cancel();
        }
    }
}
