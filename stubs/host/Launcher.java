// Stand-in for the host (Fabric Loader in Minecraft): starts the mod's entrypoints, opens its
// Mod Menu screen and runs the client's tasks and the commands read from standard input.
package host;

import com.google.gson.*;
import com.terraformersmc.modmenu.api.ModMenuApi;
import java.awt.image.BufferedImage;
import java.io.*;
import java.util.Scanner;
import javax.imageio.ImageIO;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.*;

public final class Launcher {
    private static int mouseX, mouseY;

    public static class_310 start(File gameDir) throws Exception {
        class_310 client = new class_310(gameDir);
        JsonObject mod = read("fabric.mod.json");
        read("assets/" + mod.get("id").getAsString() + "/lang/en_us.json").entrySet()
                .forEach(e -> class_5250.LANGUAGE.put(e.getKey(), e.getValue().getAsString()));
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (JsonElement entrypoint : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(entrypoint)).onInitializeClient();
        }
        ModMenuApi modMenu = (ModMenuApi) create(entrypoints.getAsJsonArray("modmenu").get(0));
        // Opens the Mod Menu config screen as soon as the mod starts, whereas in the game Mod Menu
        // builds it only when the player opens the mod's settings.
        client.method_1507(modMenu.getModConfigScreenFactory().create(new class_437(class_2561.method_43470("Mods")) {}));
        return client;
    }

    private static JsonObject read(String resource) {
        return JsonParser.parseReader(new InputStreamReader(Launcher.class.getResourceAsStream("/" + resource))).getAsJsonObject();
    }

    private static Object create(JsonElement className) throws Exception {
        return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
    }

    public static void main(String[] args) throws Exception {
        class_310 client = start(new File("").getAbsoluteFile());
        Thread input = new Thread(() -> {
            for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
                String[] words = in.nextLine().trim().split(" ");
                client.execute(() -> {
                    try {
                        command(client, words);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
            client.execute(() -> System.exit(0));
        });
        input.setDaemon(true);
        input.start();
        while (true) client.tasks.take().run();
    }

    private static void command(class_310 client, String[] words) throws Exception {
        class_437 screen = client.field_1755;
        switch (words[0]) {
            case "click" -> {
                mouseX = Integer.parseInt(words[1]);
                mouseY = Integer.parseInt(words[2]);
                screen.method_25402(new class_11909(mouseX, mouseY, 0), false);
            }
            case "key" -> {
                class_11908 key = new class_11908(Integer.parseInt(words[1]), 0, 0);
                if (screen != null) screen.method_25404(key);
                else class_304.method_1416(class_3675.method_15985(key), true);
            }
            case "release" -> class_304.method_1416(new class_3675.class_306(Integer.parseInt(words[1])), false);
            case "type" -> String.join(" ", words).substring(5).codePoints()
                    .forEach(c -> screen.method_25400(new class_11905(c, 0)));
            case "tick" -> ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
            case "shot" -> {
                BufferedImage image = new BufferedImage(640, 360, 1);
                screen.method_25394(new class_332(image), mouseX, mouseY, 0);
                ImageIO.write(image, "png", new File(words[1]));
            }
            default -> System.out.println("Unknown command: " + words[0]);
        }
    }
}
