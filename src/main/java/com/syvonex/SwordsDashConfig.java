/*
 * Holds every tunable value for the dash, sound, particle and breakfall features as public fields
 * that AutoConfig saves to a JSON file through Gson and shows in its generated screen, with the
 * category annotations splitting that screen into tabs. register() must run first during
 * initialization; it registers the class and caches the loaded object, and get() hands that same
 * object to every later caller. Callers read fields straight off it on each use, so a change to
 * the cached object shows up on their next read.
 */
package com.syvonex;

import java.util.ArrayList;
import java.util.List;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;

/**
 * All tunable values for Swords Dash & Ground Slam.
 * Registered via AutoConfig; accessible at runtime through {@link #get()}.
 */
@Config(name = "swordsdash")
public class SwordsDashConfig implements ConfigData {

    /* ---------------- DASH ---------------- */

    @ConfigEntry.Gui.Tooltip
    public boolean dashEnabled = true;

    /**
     * Chooses how the charge starts: RIGHT_CLICK lets ItemUseMixin start the use on a normal
     * right-click, while KEYBIND makes that hook ignore right-clicks and leaves the start to
     * DashNet's START packet, which the client sends when its dash key goes down. The BUTTON
     * option shows the enum as a button that cycles through its values.
     */
    @ConfigEntry.Gui.EnumHandler(option = ConfigEntry.Gui.EnumHandler.EnumDisplayOption.BUTTON)
    @ConfigEntry.Gui.Tooltip
    public TriggerMode triggerMode = TriggerMode.RIGHT_CLICK;

    /** Item ids that are allowed to be in the offhand while dashing. */
    @ConfigEntry.Gui.Tooltip
    public List<String> dashOffhandExceptions = new ArrayList<>(List.of(
            "minecraft:totem_of_undying"
    ));

    /**
     * The GUI slider is bounded to 5–60. ItemUseMixin derives ticks held as 72000 minus the
     * remaining use ticks and dashes only when that count reaches this value.
     */
    @ConfigEntry.BoundedDiscrete(min = 5, max = 60)
    @ConfigEntry.Gui.Tooltip
    public int chargeTicks = 30;                 // hold time needed before release dashes (ticks)

    /**
     * Bounded to 0–200 in the GUI, so the default of 60 ticks is three seconds at the standard 20
     * ticks per second.
     */
    @ConfigEntry.BoundedDiscrete(min = 0, max = 200)
    @ConfigEntry.Gui.Tooltip
    public int cooldownTicks = 60;

    /**
     * The double fields carry no bounds annotation, so the screen accepts any value for them,
     * negative ones included.
     */
    @ConfigEntry.Gui.Tooltip
    public double groundImpulse = 1.6;

    @ConfigEntry.Gui.Tooltip
    public double airImpulse = 1.5;

    @ConfigEntry.Gui.Tooltip
    public double verticalBoost = 0.35;

    @ConfigEntry.Gui.Tooltip
    public double maxAirVertical = 1.0;

    @ConfigEntry.Gui.Tooltip
    public boolean scaleWithMaterial = true;

    @ConfigEntry.Gui.Tooltip
    public double dashDamage = 6.0;

    @ConfigEntry.Gui.Tooltip
    public boolean dashDamageScaleWithSword = true;

    @ConfigEntry.Gui.Tooltip
    public double dashHitRadius = 3.0;

    @ConfigEntry.Gui.Tooltip
    public double knockbackStrength = 0.8;

    @ConfigEntry.BoundedDiscrete(min = 0, max = 100)
    @ConfigEntry.Gui.Tooltip
    public int durabilityCost = 3;

    @ConfigEntry.Gui.Tooltip
    public boolean slowWhileCharging = true;

    /* ---------------- SOUND ---------------- */

    @ConfigEntry.Category("sound")
    @ConfigEntry.Gui.Tooltip
    public boolean chargeSoundEnabled = true;

    @ConfigEntry.Category("sound")
    @ConfigEntry.Gui.EnumHandler(option = ConfigEntry.Gui.EnumHandler.EnumDisplayOption.BUTTON)
    @ConfigEntry.Gui.Tooltip
    public ChargeSound chargeSound = ChargeSound.AMETHYST_RISE;

    @ConfigEntry.Category("sound")
    @ConfigEntry.Gui.EnumHandler(option = ConfigEntry.Gui.EnumHandler.EnumDisplayOption.BUTTON)
    @ConfigEntry.Gui.Tooltip
    public ReleaseSound releaseSound = ReleaseSound.TRIDENT_THROW;

    @ConfigEntry.Category("sound")
    @ConfigEntry.Gui.Tooltip
    public double soundVolume = 1.0;

    /* ---------------- PARTICLES ---------------- */

    @ConfigEntry.Category("particles")
    @ConfigEntry.Gui.Tooltip
    public boolean particlesEnabled = true;

    @ConfigEntry.Category("particles")
    @ConfigEntry.Gui.EnumHandler(option = ConfigEntry.Gui.EnumHandler.EnumDisplayOption.BUTTON)
    @ConfigEntry.Gui.Tooltip
    public ParticleStyle particleStyle = ParticleStyle.CRIT_SPIRAL;

    /**
     * The slider range starts at 1, so the GUI cannot set the density to zero.
     */
    @ConfigEntry.Category("particles")
    @ConfigEntry.BoundedDiscrete(min = 1, max = 30)
    @ConfigEntry.Gui.Tooltip
    public int particleDensity = 3;

    @ConfigEntry.Category("particles")
    @ConfigEntry.Gui.Tooltip
    public boolean particlesMix = false;

    @ConfigEntry.Category("particles")
    @ConfigEntry.Gui.Tooltip
    public boolean dashBurstParticles = true;

    /* ---------------- BREAK FALL / GROUND SLAM ---------------- */

    @ConfigEntry.Category("breakfall")
    @ConfigEntry.Gui.Tooltip
    public boolean breakfallEnabled = true;

    @ConfigEntry.Category("breakfall")
    @ConfigEntry.Gui.Tooltip
    public double minFallDistance = 3.0;

    @ConfigEntry.Category("breakfall")
    @ConfigEntry.Gui.Tooltip
    public double fallDamageReduction = 0.65;

    @ConfigEntry.Category("breakfall")
    @ConfigEntry.Gui.Tooltip
    public boolean groundSlamEnabled = true;

    @ConfigEntry.Category("breakfall")
    @ConfigEntry.Gui.Tooltip
    public double slamRadius = 3.5;

    @ConfigEntry.Category("breakfall")
    @ConfigEntry.Gui.Tooltip
    public double slamDamage = 4.0;

    @ConfigEntry.Category("breakfall")
    @ConfigEntry.Gui.Tooltip
    public double slamKnockback = 0.25;

    @ConfigEntry.Category("breakfall")
    @ConfigEntry.Gui.Tooltip
    public boolean slamScaleWithFall = true;

    /* ---------------- ENUMS ---------------- */

    public enum TriggerMode { RIGHT_CLICK, KEYBIND }

    public enum ChargeSound {
        NONE, AMETHYST_RISE, RIPTIDE_1, RIPTIDE_2, RIPTIDE_3,
        BEACON_HUM, PORTAL_AMBIENT
    }

    public enum ReleaseSound { NONE, TRIDENT_THROW, SWEEP, CRIT, STRONG, FIREWORK }

    public enum ParticleStyle {
        CRIT_SPIRAL, ENCHANT_HIT, FLAME_RING, SOUL_FLAME, ELECTRIC, CLOUD_WISP,
        SWEEP, END_ROD, PORTAL_SWIRL, DRAGON_BREATH, SMOKE, GLOW, SNOWFLAKE, HEART
    }

    /* ---------------- REGISTRATION ---------------- */

    private static SwordsDashConfig INSTANCE;

    public static void register() {
        AutoConfig.register(SwordsDashConfig.class, GsonConfigSerializer::new);
        INSTANCE = AutoConfig.getConfigHolder(SwordsDashConfig.class).getConfig();
    }

    /**
     * If register() has not run yet, get() asks the holder directly. Once set, the reference is
     * never refreshed, so it stays the object the holder gave at that first lookup.
     */
    public static SwordsDashConfig get() {
        if (INSTANCE == null) {
            INSTANCE = AutoConfig.getConfigHolder(SwordsDashConfig.class).getConfig();
        }
        return INSTANCE;
    }
}
