/*
 * Runs the server side of a sword dash, a sneak-armed breakfall and a landing slam, tracking each
 * player by UUID in static concurrent maps and sets. register hooks onServerTick at the end of
 * every server tick and adds onAllowDamage as a damage filter; executeDash and onBreakfall are
 * public entry points for outside callers. Each tick, onServerTick visits every player in every
 * world. It shows charge effects while the sword is in use, updates the sneak edge, airborne edge
 * and peak height, arms a breakfall near the ground, and calls doGroundSlam on the landing tick.
 * Both damage hooks read the armed set, which is cleared once the player is on the ground.
 */
package com.syvonex.server;

import com.syvonex.SwordsDashConfig;

import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2743;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3489;
import net.minecraft.class_5134;
import net.minecraft.class_8111;
import net.minecraft.server.MinecraftServer;

/**
 * Authoritative server logic for the dash + breakfall + ground slam.
 *
 * Executes on the server:
 *  - Dash: applies velocity, AoE damage + knockback, particles & sound.
 *  - Breakfall: arms when sneaking while falling; reduces fall damage.
 *  - Ground slam: shockwave when landing while armed.
 */
public final class DashServerHandler {

    /** Players currently airborne last tick (edge-detect landing). */
    private static final Map<UUID, Boolean> WAS_AIRBORNE = new ConcurrentHashMap<>();
    /** Peak Y reached while airborne — for slam damage scaling. */
    private static final Map<UUID, Double> PEAK_Y = new ConcurrentHashMap<>();
    /** Players currently armed for breakfall (sneaked while falling). */
    private static final Set<UUID> ARMED_BREAKFALL = ConcurrentHashMap.newKeySet();
    /** Previous-tick sneak state (edge-detect the press). */
    private static final Map<UUID, Boolean> PREV_SNEAK = new ConcurrentHashMap<>();
    /** Players whose current sneak press wasn't allowed (pressed too high or
     *  on the ground) — cleared once they release shift. */
    private static final Set<UUID> PRESS_TOO_HIGH = ConcurrentHashMap.newKeySet();

    /** Server tick counter used for subtle animations. */
    private static long serverTick = 0;

    private DashServerHandler() {}

    /**
     * Call this once at startup: each extra call registers both handlers again, so tick work and
     * damage checks would run more than once.
     */
    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(DashServerHandler::onServerTick);
        ServerLivingEntityEvents.ALLOW_DAMAGE.register(DashServerHandler::onAllowDamage);
    }

    /**
     * Cancels fall damage entirely if the player is armed (and the effect is
     * enabled with full reduction). This is checked before damage is actually applied.
     */
    private static boolean onAllowDamage(class_1309 entity, class_1282 source, float amount) {
        SwordsDashConfig cfg = SwordsDashConfig.get();
        // Only a full reduction of 1.0 or more cancels damage here; partial reductions pass
        // through untouched.
        if (!cfg.breakfallEnabled || cfg.fallDamageReduction < 1.0) return true;
        if (!(entity instanceof class_3222 player)) return true;
        // Only damage whose source matches class_8111.field_42345 is considered, the kind the
        // Javadoc calls fall damage.
        if (!source.method_49708(class_8111.field_42345)) return true;
        // Armed breakfall cancels the damage outright.
        return !ARMED_BREAKFALL.contains(player.method_5667());
    }

    /** Reduces computed fall damage for a player armed for breakfall. */
    public static int onBreakfall(class_3222 p, int original, double fallDistance) {
        SwordsDashConfig cfg = SwordsDashConfig.get();
        if (!cfg.breakfallEnabled) return original;
        if (!ARMED_BREAKFALL.contains(p.method_5667())) return original;
        // With original 9 and reduction 0.4 the result is floor(5.4) = 5, and a reduction of 1.0
        // gives 0. A reduction above 1 makes the product negative, which max clamps to 0.
        return Math.max(0, (int) Math.floor(original * (1.0 - cfg.fallDamageReduction)));
    }

    /**
     * Runs the dash ability for this player. Re-validates everything
     * server-side (zero trust).
     */
    public static void executeDash(class_3222 p) {
        SwordsDashConfig cfg = SwordsDashConfig.get();
        if (!cfg.dashEnabled) return;

        class_1799 stack = p.method_6047();
        // A stack without the class_3489.field_42611 tag, or an item still on cooldown, returns
        // before anything changes.
        if (!stack.method_31573(class_3489.field_42611)) return;
        if (p.method_7357().method_7904(stack.method_7909())) return;

        class_3218 world = p.method_51469();
        boolean onGround = p.method_24828();

        // Material modifier: scale with sword attack damage.
        double matFactor = 1.0;
        var attackDamage = p.method_26825(class_5134.field_23721);
        if (cfg.scaleWithMaterial) {
            // The attack value divided by 6 is clamped to [0.5, 2.2]. A value of 7 gives 1.17, 2
            // gives 0.5 and 15 gives 2.2. attackDamage is read even when scaling is off because the
            // damage bonus also uses it.
            matFactor = Math.max(0.5, Math.min(2.2, attackDamage / 6.0));
        }

        // On the ground the dash follows yaw only. In the air it also follows pitch, so looking
        // down dashes downward.
        class_243 dir = onGround ? horizontalLook(p) : fullLook(p);
        double impulse = (onGround ? cfg.groundImpulse : cfg.airImpulse) * matFactor;

        class_243 vel = dir.method_1021(impulse);
        // On the ground, vertical speed is at least verticalBoost, and a larger current upward
        // speed is kept. In the air, the dash's own vertical part is clamped to ±maxAirVertical.
        // For example, airImpulse 1.5 looking straight up gives 1.5, which a maxAirVertical of 0.8
        // cuts to 0.8.
        double vy = onGround ? Math.max(p.method_18798().field_1351, cfg.verticalBoost) : Math.max(-cfg.maxAirVertical, Math.min(cfg.maxAirVertical, vel.field_1351));
        p.method_18800(vel.field_1352, vy, vel.field_1350);
        // Both steps come after the motion is set, and the class_2743 is built from p only then.
        p.field_6037 = true;
        p.field_13987.method_14364(new class_2743(p));

        // AoE damage + knockback
        double dmg = cfg.dashDamage;
        // The flat dashDamage and the attack attribute add, so 4 + 7 gives 11.
        if (cfg.dashDamageScaleWithSword) dmg = dmg + attackDamage;

        class_238 area = p.method_5829().method_1014(cfg.dashHitRadius);
        class_1282 src = p.method_48923().method_48802(p);
        // The e != p filter keeps the dasher out of its own hit list.
        for (class_1309 target : world.method_8390(class_1309.class, area, e -> e != p && e.method_5805())) {
            target.method_5643(src, (float) dmg);
            // Every target is pushed along the dasher's horizontal facing, not away from the
            // dasher, with a fixed 0.25 vertical part.
            class_243 kb = horizontalLook(p).method_1021(cfg.knockbackStrength);
            target.method_5762(kb.field_1352, 0.25, kb.field_1350);
        }

        // Durability
        if (cfg.durabilityCost > 0) {
            stack.method_7956(cfg.durabilityCost, p, pp -> pp.method_20235(class_1304.field_6173));
        }

        // Cooldown
        if (cfg.cooldownTicks > 0) {
            // This cooldown is what the method_7904 checks read, both at the top of this method
            // and in onServerTick, so repeat dashes and charge effects are blocked until it ends.
            p.method_7357().method_7906(stack.method_7909(), cfg.cooldownTicks);
        }

        // Sound on release
        playReleaseSound(world, p, cfg);

        // Burst particles broadcast from the server
        if (cfg.dashBurstParticles && cfg.particlesEnabled) {
            // The burst needs both dashBurstParticles and the global particlesEnabled switch.
            spawnBurst(world, p, cfg);
        }
    }

    // ── tick-based sneak+fall detection, charge particles, landing slam ─────

    private static void onServerTick(MinecraftServer server) {
        // serverTick is a plain static counter advanced only here. It drives the ring angle and
        // the mixed-style rotation in spawnChargeParticles.
        serverTick++;
        // The config is read once per tick and shared by every player in the loop.
        SwordsDashConfig cfg = SwordsDashConfig.get();

        for (class_3218 world : server.method_3738()) {
            for (class_3222 p : world.method_18456()) {
                UUID id = p.method_5667();
                class_1799 main = p.method_6047();

                // ── charging: using sword ──
                boolean using = cfg.dashEnabled
                        && p.method_6115()
                        && p.method_6058() == class_1268.field_5808
                        && p.method_6030().method_31573(class_3489.field_42611)
                        && main.method_31573(class_3489.field_42611)
                        && !p.method_7357().method_7904(main.method_7909());

                if (using) {
                    int remaining = p.method_6014();
                    int total = main.method_7935();
                    // charging counts the ticks since use began: the full use length from
                    // method_7935 minus the remaining method_6014.
                    int charging = total - remaining;
                    // ratio is progress toward chargeTicks, capped at 1. For example, total 100,
                    // remaining 80 and chargeTicks 40 give 20/40 = 0.5. A total of 0 or less
                    // yields 1 directly.
                    double ratio = total <= 0 ? 1.0 : Math.min(1.0, (double) charging / cfg.chargeTicks);

                    if (cfg.slowWhileCharging) {
                        // The effect lasts 5 ticks and is reapplied each charging tick, so it
                        // lapses within 5 ticks after charging stops.
                        p.method_6092(new class_1293(class_1294.field_5909, 5, 1, false, false, false));
                    }

                    // The sound plays on every fourth charging tick at half the configured volume.
                    // Its pitch climbs from 0.6 at ratio 0 to 1.8 at full charge.
                    if (cfg.chargeSoundEnabled && cfg.chargeSound != SwordsDashConfig.ChargeSound.NONE && charging % 4 == 0) {
                        class_3414 se = chargeSound(cfg.chargeSound);
                        if (se != null) {
                            world.method_8396(null, p.method_24515(), se, class_3419.field_15248,
                                    (float) (0.5 * cfg.soundVolume), (float) (0.6 + ratio * 1.2));
                        }
                    }

                    if (cfg.particlesEnabled) {
                        spawnChargeParticles(world, p, cfg, ratio);
                    }
                }

                // ── fall + sneak + breakfall arming ──
                boolean onGround = p.method_24828();
                // Missing entries count as false, so a player's first tick here acts as grounded
                // and not sneaking.
                boolean wasAir = Boolean.TRUE.equals(WAS_AIRBORNE.get(id));
                boolean curSneak = p.method_5715();
                boolean prevSneak = Boolean.TRUE.equals(PREV_SNEAK.get(id));

                // Predict whether we're about to land: probe the blocks below
                // the feet plus anywhere the player will travel this tick.
                class_243 v = p.method_18798();
                double mag = Math.sqrt(v.field_1352 * v.field_1352 + v.field_1351 * v.field_1351 + v.field_1350 * v.field_1350);
                // The probe depth is minFallDistance plus current speed plus 0.2; for example, 2 +
                // 0.8 + 0.2 = 3 blocks.
                double probe = cfg.minFallDistance + mag + 0.2;
                boolean landingSoon = groundWithin(world, p, probe);

                if (!curSneak) {
                    // Fully released shift clears the lock, so pressing
                    // again midair will pass the "near ground" check.
                    PRESS_TOO_HIGH.remove(id);
                }
                // Press-time lock: the edge press only counts when midair and
                // close to the ground; otherwise mark the player "too high"
                // until they let go of shift.
                if (curSneak && !prevSneak) {
                    if (!onGround && landingSoon) {
                        PRESS_TOO_HIGH.remove(id); // close to ground → valid press
                    } else {
                        PRESS_TOO_HIGH.add(id);
                    }
                }

                if (!onGround) {
                    // PEAK_Y keeps the highest Y seen while airborne. merge with Math::max starts
                    // a fresh entry at the current Y.
                    PEAK_Y.merge(id, p.method_23318(), Math::max);
                    // Small upward speeds below 0.1 also count as falling, so the top of a jump
                    // can already arm.
                    boolean falling = v.field_1351 < 0.1;
                    if (cfg.breakfallEnabled && curSneak && falling && landingSoon
                            && !PRESS_TOO_HIGH.contains(id)) {
                        // Midair sneak counts only when we're near the ground
                        // and the press wasn't marked "too high".
                        ARMED_BREAKFALL.add(id);
                    }
                }

                if (onGround && wasAir) {
                    // Landed — slam if armed
                    if (cfg.groundSlamEnabled && ARMED_BREAKFALL.contains(id)) {
                        Double peak = PEAK_Y.get(id);
                        // fallDist is the peak minus the landing Y. With no peak recorded it is 0,
                        // and the slam still fires at the lowest scale.
                        double fallDist = peak == null ? 0 : peak - p.method_23318();
                        doGroundSlam(world, p, cfg, fallDist);
                    }
                }
                // Clearing comes after the slam check on purpose: the slam must read
                // ARMED_BREAKFALL and PEAK_Y on the landing tick before they are dropped.
                if (onGround) {
                    ARMED_BREAKFALL.remove(id);
                    PEAK_Y.remove(id);
                }

                // These are saved last, so next tick's edge checks compare against this tick's
                // state.
                PREV_SNEAK.put(id, curSneak);
                WAS_AIRBORNE.put(id, !onGround);
            }
        }
    }

    private static void doGroundSlam(class_3218 world, class_3222 p, SwordsDashConfig cfg, double fallDistance) {
        // With scaling on, the factor is 0.6 plus 0.1 per block fallen, capped at 2.5. A 6-block
        // fall gives 1.2 and 19 or more gives 2.5, while falls under 4 blocks give less than the
        // unscaled 1.0.
        double factor = cfg.slamScaleWithFall ? Math.min(2.5, 0.6 + fallDistance * 0.1) : 1.0;
        double dmg = cfg.slamDamage * factor;

        class_243 center = new class_243(p.method_23317(), p.method_23318(), p.method_23321());
        class_238 area = p.method_5829().method_1014(cfg.slamRadius);
        class_1282 src = p.method_48923().method_48802(p);

        for (class_1309 target : world.method_8390(class_1309.class, area, e -> e != p && e.method_5805())) {
            target.method_5643(src, (float) dmg);
            // Each target is pushed away from the player's position, with the vertical part
            // dropped.
            class_243 away = new class_243(target.method_23317(), target.method_23318(), target.method_23321()).method_1020(center);
            away = new class_243(away.field_1352, 0, away.field_1350);
            // A target almost exactly above the centre has no horizontal direction, so it gets +Z
            // instead of normalizing a near-zero vector.
            if (away.method_1027() < 1e-4) away = new class_243(0, 0, 1);
            // The unit direction is scaled by slamKnockback times the same fall factor that scales
            // damage.
            away = away.method_1029().method_1021(cfg.slamKnockback * factor);
            target.method_5762(away.field_1352, 0.12, away.field_1350);
        }

        if (cfg.particlesEnabled) {
            // The 24 particles are spaced evenly on a circle at 60% of slamRadius, just above the
            // feet.
            int ring = 24;
            for (int i = 0; i < ring; i++) {
                double a = (Math.PI * 2) * i / ring;
                double rr = cfg.slamRadius * 0.6;
                world.method_14199(class_2398.field_11204,
                        center.field_1352 + Math.cos(a) * rr, center.field_1351 + 0.15, center.field_1350 + Math.sin(a) * rr,
                        1, 0, 0, 0, 0.02);
            }
            world.method_14199(class_2398.field_11227, center.field_1352, center.field_1351 + 0.5, center.field_1350,
                    3, 0.4, 0.1, 0.4, 0);
        }
        // This sound plays even when particles are disabled.
        world.method_8396(null, p.method_24515(), class_3417.field_14840, class_3419.field_15248, (float) cfg.soundVolume, 0.7f);
    }

    /**
     * Returns true when any of six columns under the player meets a block with a non-empty
     * collision shape within dist below the bottom of the box.
     */
    private static boolean groundWithin(class_3218 world, class_3222 p, double dist) {
        class_238 bb = p.method_5829();
        class_243 v = p.method_18798();
        double y = bb.field_1322;
        // Sample center, four corners and the point reached this tick; if any of them reaches ground in `dist`, true.
        double[][] samples = {
                {p.method_23317(), p.method_23321()},
                {bb.field_1323, bb.field_1321},
                {bb.field_1323, bb.field_1324},
                {bb.field_1320, bb.field_1321},
                {bb.field_1320, bb.field_1324},
                {p.method_23317() + v.field_1352, p.method_23321() + v.field_1350},
        };
        for (double[] s : samples) {
            // Depths step by 0.1 from 0.02, so a dist of 3 checks 30 depths per sample. A dist
            // below 0.02 checks none and falls through to false.
            for (double dt = 0.02; dt <= dist; dt += 0.1) {
                class_2338 bp = class_2338.method_49637(s[0], y - dt, s[1]);
                if (!world.method_8320(bp).method_26220(world, bp).method_1110()) {
                    return true;
                }
            }
        }
        return false;
    }

    private static class_243 horizontalLook(class_1657 p) {
        // The result is a unit vector from yaw alone: yaw 0 gives (0, 0, 1) and yaw 90 gives (-1,
        // 0, 0).
        double yaw = Math.toRadians(p.method_36454());
        return new class_243(-Math.sin(yaw), 0, Math.cos(yaw));
    }

    private static class_243 fullLook(class_1657 p) {
        double yaw = Math.toRadians(p.method_36454());
        double pitch = Math.toRadians(p.method_36455());
        // The horizontal part shrinks by cos(pitch) so the vector stays unit length; pitch 90
        // gives (0, -1, 0).
        double xz = Math.cos(pitch);
        return new class_243(-Math.sin(yaw) * xz, -Math.sin(pitch), Math.cos(yaw) * xz);
    }

    // ── server-side effect helpers ──────────────────────────────────────────

    private static class_3414 chargeSound(SwordsDashConfig.ChargeSound s) {
        // NONE and any other unlisted value map to null, which the caller skips.
        return switch (s) {
            case AMETHYST_RISE -> class_3417.field_26980;
            case RIPTIDE_1     -> class_3417.field_14606;
            case RIPTIDE_2     -> class_3417.field_14806;
            case RIPTIDE_3     -> class_3417.field_14717;
            case BEACON_HUM    -> class_3417.field_15045;
            case PORTAL_AMBIENT-> class_3417.field_14802;
            default            -> null;
        };
    }

    private static void playReleaseSound(class_3218 world, class_3222 p, SwordsDashConfig cfg) {
        // Unlisted values give null, so no sound plays.
        class_3414 s = switch (cfg.releaseSound) {
            case TRIDENT_THROW -> class_3417.field_15001;
            case SWEEP         -> class_3417.field_14706;
            case CRIT          -> class_3417.field_15016;
            case STRONG        -> class_3417.field_14840;
            case FIREWORK      -> class_3417.field_14917;
            default            -> null;
        };
        if (s != null) {
            world.method_8396(null, p.method_24515(), s, class_3419.field_15248, (float) cfg.soundVolume, 1.0f);
        }
    }

    private static class_2394 styleParticle(SwordsDashConfig.ParticleStyle s) {
        // With no default, this switch expression must cover every ParticleStyle constant, or
        // compilation fails.
        return switch (s) {
            case CRIT_SPIRAL   -> class_2398.field_11205;
            case SOUL_FLAME    -> class_2398.field_22246;
            case ELECTRIC      -> class_2398.field_29644;
            case FLAME_RING    -> class_2398.field_11240;
            case CLOUD_WISP    -> class_2398.field_11204;
            case SWEEP         -> class_2398.field_11227;
            case ENCHANT_HIT   -> class_2398.field_11208;
            case END_ROD       -> class_2398.field_11207;
            case PORTAL_SWIRL  -> class_2398.field_11214;
            case DRAGON_BREATH -> class_2398.field_11237;
            case SMOKE         -> class_2398.field_11251;
            case GLOW          -> class_2398.field_28479;
            case SNOWFLAKE     -> class_2398.field_28013;
            case HEART         -> class_2398.field_11201;
        };
    }

    private static void spawnChargeParticles(class_3218 world, class_3222 p, SwordsDashConfig cfg, double ratio) {
        // The count grows with charge: particleDensity 10 gives 4 at ratio 0 and 14 at full, and
        // never fewer than 1.
        int n = Math.max(1, (int) (cfg.particleDensity * (0.4 + ratio)));
        double x = p.method_23317(), y = p.method_23318() + 1.0, z = p.method_23321();
        // The ring turns 0.4 radians per server tick, with particles evenly spaced on a 0.8-block
        // radius one block above the feet.
        double angleBase = serverTick * 0.4;
        for (int i = 0; i < n; i++) {
            double ang = angleBase + (Math.PI * 2) * i / n;
            double px = x + Math.cos(ang) * 0.8;
            double pz = z + Math.sin(ang) * 0.8;
            class_2394 pe;
            if (cfg.particlesMix) {
                var all = SwordsDashConfig.ParticleStyle.values();
                // In mix mode the style index advances every 3 ticks and is offset per particle,
                // cycling through all styles.
                pe = styleParticle(all[(int) ((serverTick / 3 + i) % all.length)]);
            } else {
                pe = styleParticle(cfg.particleStyle);
            }
            world.method_14199(pe, px, y, pz, 1, 0, 0.05, 0, 0);
        }
    }

    private static void spawnBurst(class_3218 world, class_3222 p, SwordsDashConfig cfg) {
        class_2394 pe = styleParticle(cfg.particleStyle);
        // The burst count is four times particleDensity, followed by two fixed field_11227
        // particles.
        world.method_14199(pe, p.method_23317(), p.method_23318() + 1.0, p.method_23321(), cfg.particleDensity * 4, 0.6, 0.4, 0.6, 0.1);
        world.method_14199(class_2398.field_11227, p.method_23317(), p.method_23318() + 1.0, p.method_23321(), 2, 0.3, 0.2, 0.3, 0);
    }
}
