package com.syvonex;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3489;

/**
 * Custom networking channels. Everything is server-authoritative; the client
 * only sends empty "intent" packets (START / RELEASE).
 */
public final class DashNet {

    /**
     * Channel ids sit under the mod id namespace. Client and server must both send and receive on
     * these same constants.
     */
    public static final class_2960 START   = new class_2960(SwordsSyvoNex.MOD_ID, "start");
    public static final class_2960 RELEASE = new class_2960(SwordsSyvoNex.MOD_ID, "release");

    private DashNet() {}

    /**
     * Called from the common initializer, so both receivers exist before any client can send.
     */
    public static void registerCommon() {
        // Player started charging (pressed dash key with keybind mode).
        ServerPlayNetworking.registerGlobalReceiver(START, (server, player, handler, buf, sender) ->
                server.execute(() -> {
                    // Work runs inside server.execute, so config and player state are read on the
                    // server thread.
                    SwordsDashConfig cfg = SwordsDashConfig.get();
                    // Each rejected guard returns silently and starts no charge, so the RELEASE
                    // that follows finds nothing to stop.
                    if (!cfg.dashEnabled || cfg.triggerMode != SwordsDashConfig.TriggerMode.KEYBIND) return;
                    class_1799 main = player.method_6047();
                    if (!main.method_31573(class_3489.field_42611)) return;
                    if (player.method_7357().method_7904(main.method_7909())) return;
                    if (player.method_6115()) return;
                    // Start the use (charge) — the ItemUseMixin will handle the dash on stop-using.
                    player.method_6019(class_1268.field_5808);
                }));

        // Player released the key — stop using, which dashes if the charge is long enough.
        ServerPlayNetworking.registerGlobalReceiver(RELEASE, (server, player, handler, buf, sender) ->
                server.execute(() -> {
                    // RELEASE carries no data and acts only while a sword use is running, so a
                    // release with no matching start does nothing, and eating, a drawn bow or a
                    // raised shield goes on.
                    if (player.method_6115() && player.method_6030().method_31573(class_3489.field_42611)) {
                        player.method_6075();
                    }
                }));
    }
}
