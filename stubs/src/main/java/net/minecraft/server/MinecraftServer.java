package net.minecraft.server;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Queue;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_3218;

/** Stand-in for Minecraft's integrated server: its worlds, its task queue and its tick. */
public class MinecraftServer {
    private final List<class_3218> worlds;
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public MinecraftServer(class_3218 world) {
        worlds = List.of(world);
    }

    public Iterable<class_3218> method_3738() {
        return worlds;
    }

    /** Runs the task on the server thread, at the start of the next server tick. */
    public void execute(Runnable task) {
        tasks.add(task);
    }

    public void tick() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        for (class_3218 world : worlds) world.tick();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }
}
