package com.syvonex.client;

import com.syvonex.DashNet;
import com.syvonex.SwordsDashConfig;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1799;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3489;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

/**
 * Client-side entry point.
 *
 * The charge uses the vanilla item-use animation: holding a sword starts
 * using it, and stopping use runs onStoppedUsing server-side, which dashes
 * if the charge reached the threshold (see ItemUseMixin). In keybind mode
 * this class only forwards key press and release to the server.
 */
public class SwordsDashClient implements ClientModInitializer {

    /**
     * Set once in onInitializeClient. Null before that, which shouldHoldCharge checks.
     */
    private static class_304 dashKey;
    /**
     * Key state from the previous tick. Edge detection sends START once per press and RELEASE once
     * per release, not every tick the key is held.
     */
    private static boolean wasDown = false;

    /**
     * False before init, with no player, outside keybind mode, or when the key is up. Otherwise it
     * returns the tag check on the stack in main.
     */
    public static boolean shouldHoldCharge() {
        class_310 mc = class_310.method_1551();
        if (mc == null || mc.field_1724 == null || dashKey == null) return false;
        SwordsDashConfig cfg = SwordsDashConfig.get();
        if (cfg.triggerMode != SwordsDashConfig.TriggerMode.KEYBIND) return false;
        if (!dashKey.method_1434()) return false;
        class_1799 stack = mc.field_1724.method_6047();
        return stack.method_31573(class_3489.field_42611);
    }

    @Override
    public void onInitializeClient() {
        // Keybind mode: press starts the hold-to-use, release stops it.  We just
        // forward both to the server; the server decides whether a charge
        // actually started and dashes on stop (ItemUseMixin).
        dashKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.swordsdash.dash",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_R,
                "key.categories.swordsdash"
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Resetting here means that leaving a world or switching mode while the key is held
            // sends no RELEASE later. A key still held on return counts as a fresh press.
            if (client.field_1724 == null) { wasDown = false; return; }
            SwordsDashConfig cfg = SwordsDashConfig.get();
            if (cfg.triggerMode != SwordsDashConfig.TriggerMode.KEYBIND) { wasDown = false; return; }

            boolean down = dashKey.method_1434();
            // START is sent only when the client-side tag check passes, and the server repeats
            // that check. RELEASE is sent without any check.
            if (down && !wasDown) {
                class_1799 main = client.field_1724.method_6047();
                if (main.method_31573(class_3489.field_42611)) {
                    ClientPlayNetworking.send(DashNet.START, PacketByteBufs.empty());
                }
            } else if (!down && wasDown) {
                ClientPlayNetworking.send(DashNet.RELEASE, PacketByteBufs.empty());
            }
            wasDown = down;
        });
    }
}
