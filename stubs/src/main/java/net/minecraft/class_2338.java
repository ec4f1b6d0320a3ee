package net.minecraft;

/** Stand-in for Minecraft's BlockPos (class_2338). */
public class class_2338 {
    public final int x, y, z;

    private class_2338(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static class_2338 method_49637(double x, double y, double z) {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }
}
