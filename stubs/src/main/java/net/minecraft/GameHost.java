package net.minecraft;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.shedaniel.autoconfig.gui.ConfigScreen;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.server.MinecraftServer;

import org.lwjgl.glfw.GLFW;

/**
 * Stand-in for Minecraft itself: the integrated server and the client in one process, one world with
 * one player, driven by the player's input typed as commands, one a line (the README lists them).
 */
public final class GameHost {
    private final PrintStream out;
    private final List<Object> modMenus;
    private final class_3218 world;
    private final MinecraftServer server;
    private final class_310 client;
    private final class_3222 player;
    private final class_636 interactionManager = new class_636();
    private final Map<String, class_1792> items = new HashMap<>();
    private boolean useDown, useWasDown;
    private class_437 screen;

    private GameHost(PrintStream out, List<Object> modMenus) {
        this.out = out;
        this.modMenus = modMenus;
        world = new class_3218(out);
        server = new MinecraftServer(world);
        client = new class_310(server);
        player = new class_3222(world);
        world.entities.add(player);
        client.field_1724 = player;
        item("diamond_sword", new class_1792(6, 1561), true);
        item("iron_sword", new class_1792(5, 250), true);
        item("stick", new class_1792(0, 0), false);
        item("shield", new class_1792(0, 336), false);
        item("totem_of_undying", new class_1792(0, 0), false);
    }

    private void item(String name, class_1792 item, boolean sword) {
        items.put(name, class_7923.field_41178.register(new class_2960("minecraft", name), item));
        if (sword) class_3489.field_42611.members.add(item);
    }

    /** Called by the loader once the mod's entrypoints have run. */
    public static void run(InputStream in, PrintStream out, List<Object> modMenus) throws Exception {
        GameHost game = new GameHost(out, modMenus);
        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        for (String line; (line = reader.readLine()) != null; ) {
            try {
                game.command(line.trim().split("\\s+"));
            } catch (NumberFormatException | IndexOutOfBoundsException e) {
                out.println("cannot read: " + line);
            }
        }
    }

    private void command(String[] args) throws IllegalAccessException {
        switch (args[0]) {
            case "give" -> player.mainHand = stack(args[1]);
            case "offhand" -> player.offHand = args[1].equals("empty") ? new class_1799(null) : stack(args[1]);
            case "mob" -> {
                class_1309 mob = new class_1309(world);
                mob.x = player.x + Double.parseDouble(args[1]);
                mob.z = player.z + Double.parseDouble(args[2]);
                world.entities.add(mob);
            }
            case "look" -> {
                player.yaw = Float.parseFloat(args[1]);
                player.pitch = Float.parseFloat(args[2]);
            }
            case "up" -> {
                player.y = Double.parseDouble(args[1]);
                player.onGround = false;
                player.fallDistance = 0;
                player.method_18800(0, 0, 0);
            }
            case "press", "release" -> input(args[1], args[0].equals("press"));
            case "tick" -> {
                for (int i = args.length > 1 ? Integer.parseInt(args[1]) : 1; i > 0; i--) tick();
                printState();
            }
            case "config" -> {
                for (Object modMenu : modMenus) {
                    screen = ((ModMenuApi) modMenu).getModConfigScreenFactory().create(new class_437());
                    if (screen instanceof ConfigScreen configScreen) configScreen.entries().forEach(out::println);
                }
            }
            case "set" -> out.println(screen instanceof ConfigScreen configScreen
                    ? configScreen.set(args[1], args[2]) : "no config screen is open");
            case "done" -> {
                if (screen instanceof ConfigScreen configScreen) {
                    screen = configScreen.done();
                    out.println("saved");
                }
            }
            case "" -> { }
            default -> out.println("unknown command: " + args[0]);
        }
    }

    private class_1799 stack(String name) {
        if (!items.containsKey(name)) out.println("unknown item: " + name);
        return new class_1799(items.get(name));
    }

    private void input(String key, boolean down) {
        switch (key) {
            case "use" -> useDown = down;
            case "dash" -> class_304.setKeyPressed(GLFW.GLFW_KEY_R, down);
            case "sneak" -> player.sneaking = down;
            default -> out.println("unknown key: " + key);
        }
    }

    /** One game tick: the client's tick, then the server's. */
    private void tick() {
        class_1799 main = player.method_6047();
        // Use fires once per press here. Minecraft's client instead repeats item use every few
        // ticks while the key stays held and no item is in use.
        if (useDown && !useWasDown && !player.method_6115() && !main.method_7960()
                && !player.method_7357().method_7904(main.method_7909())) {
            main.method_7909().use(world, player, class_1268.field_5808);
        }
        if (player.method_6115() && !useDown) interactionManager.stopUsingItem(player);
        useWasDown = useDown;
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        server.tick();
    }

    private void printState() {
        class_1799 main = player.method_6047();
        class_1799 active = player.method_6030();
        out.printf("player %s onGround %s health %.1f using %s effects %s main %s%n", where(player), player.onGround,
                player.health, player.method_6115() ? active.method_7909().getUseAction(active) + " "
                        + player.method_6014() + " ticks left" : "no", player.effects.values(),
                main.method_7960() ? "empty" : class_7923.field_41178.method_10221(main.method_7909()).path()
                        + " damage " + main.damage + " cooldown " + player.method_7357().ticksLeft(main.method_7909()));
        int n = 0;
        for (class_1309 entity : world.entities) {
            if (entity != player) out.printf("target %d health %.1f %s%n", ++n, entity.health, where(entity));
        }
    }

    private static String where(class_1309 entity) {
        class_243 v = entity.method_18798();
        return String.format("pos %.2f %.2f %.2f vel %.3f %.3f %.3f", entity.x, entity.y, entity.z,
                v.field_1352, v.field_1351, v.field_1350);
    }
}
