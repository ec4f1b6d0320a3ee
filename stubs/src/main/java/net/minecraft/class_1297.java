package net.minecraft;

import java.util.UUID;

/** Stand-in for Minecraft's Entity (class_1297): position, velocity, box, look and sneaking. */
public abstract class class_1297 {
    public final class_3218 world;
    public double x, y, z;
    public float yaw, pitch, fallDistance;
    public boolean onGround = true, sneaking;
    /** velocityModified: the velocity is to be sent to the client. */
    public boolean field_6037;
    private final UUID uuid = UUID.randomUUID();
    private class_243 velocity = new class_243(0, 0, 0);

    protected class_1297(class_3218 world) {
        this.world = world;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18800(double x, double y, double z) {
        velocity = new class_243(x, y, z);
    }

    public void method_5762(double x, double y, double z) {
        method_18800(velocity.field_1352 + x, velocity.field_1351 + y, velocity.field_1350 + z);
    }

    /**
     * Every entity gets the same 0.6 by 1.8 box here, unlike Minecraft, where the box follows each
     * entity type's dimensions.
     */
    public class_238 method_5829() {
        return new class_238(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3);
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public class_2338 method_24515() {
        return class_2338.method_49637(x, y, z);
    }

    public boolean method_24828() {
        return onGround;
    }

    public boolean method_5715() {
        return sneaking;
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public class_8109 method_48923() {
        return new class_8109();
    }
}
