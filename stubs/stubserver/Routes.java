// Part of the stand-in API server (see StubServer): the app's endpoints, each answered from stubs/data.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

final class Routes {

    private Routes() {
    }

    static void register(StubServer server) {
        server.route("policy.html", (s, r) -> new String(
                Files.readAllBytes(new File(StubServer.DATA, "policy.html").toPath()), StandardCharsets.UTF_8));
        server.route("azan/list", Routes::azanList);
        server.route("resource/adzan", Routes::azanList);
        server.route("resource/base", Routes::resourceBase);
        PrayerRoutes.register(server);
        QuranRoutes.register(server);
    }

    /** A data file parsed as JSON. */
    static JsonElement data(String path) throws IOException {
        return JsonParser.parseString(new String(
                Files.readAllBytes(new File(StubServer.DATA, path).toPath()), StandardCharsets.UTF_8));
    }

    /** A long member of a request body (a number or a numeric string); fallback when absent or not a number. */
    static long longOf(JsonObject body, String name, long fallback) {
        try {
            return body.get(name).getAsLong();
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** The resource hosts (data/resources.json): every base URL is this server, reciters' paths resolved on it. */
    private static String resourceBase(StubServer server, StubServer.Request request) throws IOException {
        JsonObject config = data("resources.json").getAsJsonObject();
        JsonArray reciters = new JsonArray();
        for (JsonElement element : config.getAsJsonArray("reciters")) {
            JsonObject reciter = element.getAsJsonObject().deepCopy();
            reciter.addProperty("url", server.url() + reciter.remove("path").getAsString());
            reciters.add(reciter);
        }
        JsonObject base = new JsonObject();
        base.add("reciters", reciters);
        JsonObject quran = new JsonObject();
        quran.add("base", base);
        JsonObject audios = new JsonObject();
        audios.addProperty("base_url", server.url());
        audios.add("quran", quran);
        JsonObject contents = new JsonObject();
        contents.addProperty("base_url", server.url());
        contents.add("audios", audios);
        JsonObject answer = new JsonObject();
        answer.addProperty("lastModifiedDate", config.get("modified").getAsLong());
        answer.add("contents", contents);
        return answer.toString();
    }

    /** The azan list: one entry per audio file in data/azan/TYPE/NAME.wav. */
    private static String azanList(StubServer server, StubServer.Request request) {
        JsonArray contents = new JsonArray();
        long lastModified = 0;
        File[] types = new File(StubServer.DATA, "azan").listFiles(File::isDirectory);
        Arrays.sort(types);
        for (File type : types) {
            File[] files = type.listFiles();
            Arrays.sort(files);
            for (File file : files) {
                JsonObject sound = new JsonObject();
                sound.addProperty("name", file.getName().replaceFirst("\\.[^.]*$", ""));
                sound.addProperty("url", server.url() + "azan/" + type.getName() + "/" + file.getName());
                sound.addProperty("type", Integer.parseInt(type.getName()));
                contents.add(sound);
                lastModified = Math.max(lastModified, file.lastModified());
            }
        }
        JsonObject list = new JsonObject();
        list.addProperty("lastModifiedDate", String.valueOf(lastModified));
        list.add("contents", contents);
        return list.toString();
    }
}
