package net.minecraft;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * Stand-in for Minecraft's ServerWorld (class_3218): a flat solid floor (blocks below y = 0), air
 * above, its living entities; sounds and particles are printed as they are played.
 */
public class class_3218 extends class_1937 {
    private static final class_2680 AIR = new class_2680(true), STONE = new class_2680(false);
    final PrintStream out;
    public final List<class_1309> entities = new ArrayList<>();

    public class_3218(PrintStream out) {
        this.out = out;
    }

    public List<class_3222> method_18456() {
        List<class_3222> players = new ArrayList<>();
        for (class_1309 entity : entities) {
            if (entity instanceof class_3222 player) players.add(player);
        }
        return players;
    }

    public <T extends class_1309> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (class_1309 entity : entities) {
            if (type.isInstance(entity) && entity.method_5829().intersects(box) && filter.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume,
                            float pitch) {
        out.printf("sound %s volume %.2f pitch %.2f%n", sound.id, volume, pitch);
    }

    public <T extends class_2394> int method_14199(T particle, double x, double y, double z, int count,
                                                  double dx, double dy, double dz, double speed) {
        out.printf("particle %s x%d%n", particle.name, count);
        // Every player in the world counts here, unlike Minecraft, which counts only the players
        // near enough to be sent the particles.
        return method_18456().size();
    }

    public class_2680 method_8320(class_2338 pos) {
        return pos.y < 0 ? STONE : AIR;
    }

    public void tick() {
        for (class_1309 entity : List.copyOf(entities)) {
            if (entity.method_5805()) entity.tick();
        }
    }
}
