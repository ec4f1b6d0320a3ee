package net.minecraft;

/** Stand-in for Minecraft's SoundEvents (class_3417): the sounds the mod plays. */
public final class class_3417 {
    /**
     * These are bare ids registered nowhere, unlike Minecraft's SoundEvents, which registers each
     * one.
     */
    public static final class_3414 field_26980 = new class_3414("block.amethyst_block.chime");
    public static final class_3414 field_14606 = new class_3414("item.trident.riptide_1");
    public static final class_3414 field_14806 = new class_3414("item.trident.riptide_2");
    public static final class_3414 field_14717 = new class_3414("item.trident.riptide_3");
    public static final class_3414 field_15045 = new class_3414("block.beacon.ambient");
    public static final class_3414 field_14802 = new class_3414("block.portal.ambient");
    public static final class_3414 field_15001 = new class_3414("item.trident.throw");
    public static final class_3414 field_14706 = new class_3414("entity.player.attack.sweep");
    public static final class_3414 field_15016 = new class_3414("entity.player.attack.crit");
    public static final class_3414 field_14840 = new class_3414("entity.player.attack.strong");
    public static final class_3414 field_14917 = new class_3414("entity.firework_rocket.launch");
}
