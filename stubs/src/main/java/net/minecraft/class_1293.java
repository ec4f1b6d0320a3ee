package net.minecraft;

/** Stand-in for Minecraft's StatusEffectInstance (class_1293). */
public class class_1293 {
    final class_1291 effect;
    int duration;
    private final int amplifier;

    /**
     * Unlike Minecraft, which keeps the ambient, particle and icon flags, this stub ignores them.
     */
    public class_1293(class_1291 effect, int duration, int amplifier, boolean ambient, boolean showParticles,
                      boolean showIcon) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    @Override
    public String toString() {
        return effect.name + " " + (amplifier + 1) + " (" + duration + " ticks)";
    }
}
