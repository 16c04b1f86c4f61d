// Part of the stand-in API server (see StubServer): the Quran endpoints, answered from data/quran and data/themes.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;

/**
 * data/quran/chapters.json holds the chapters served: their titles, startingIndex (the global verse index of their
 * first verse; the app's line windows count in it) and verses (ar, rom, ann = [start, end, rule] tajweed annotations,
 * modified when later than the file's modified). data/quran/trans/LANG.json holds each language's translations, by
 * chapter in verse order. Each request is answered with what changed since its lastModifiedDate, or with the verses
 * in its line window.
 */
final class QuranRoutes {

    private QuranRoutes() {
    }

    static void register(StubServer server) {
        server.route("quran/titles", QuranRoutes::titles);
        server.route("quran/juzinfos", QuranRoutes::juzInfos);
        server.route("quran/list-pair", QuranRoutes::pairs);
        server.route("quran/list-pair-patch", QuranRoutes::pairPatches);
        server.route("quran/list-trans", QuranRoutes::translations);
        server.route("quran/rules", QuranRoutes::rules);
        server.route("quran/theme", QuranRoutes::themes);
    }

    /** All titles when they changed since the posted date, else none; key = the titles' date. */
    private static String titles(StubServer server, StubServer.Request request) throws IOException {
        JsonObject data = Routes.data("quran/chapters.json").getAsJsonObject();
        long modified = data.get("modified").getAsLong();
        JsonArray titles = new JsonArray();
        if (Routes.longOf(request.json(), "lastModifiedDate", -1) < modified) {
            // All 114 chapters in order (the app finds a title at position chapter - 1): those served
            // with their verses from chapters.json, the others from titles.json [romaji, english, arabic, verses].
            JsonArray all = Routes.data("quran/titles.json").getAsJsonArray();
            long startingIndex = 0;
            for (int i = 0; i < all.size(); i++) {
                JsonArray row = all.get(i).getAsJsonArray();
                JsonObject chapter = null;
                for (JsonElement element : data.getAsJsonArray("chapters")) {
                    if (element.getAsJsonObject().get("chapter").getAsInt() == i + 1) {
                        chapter = element.getAsJsonObject();
                    }
                }
                JsonObject title = new JsonObject();
                title.addProperty("chapter", i + 1);
                title.addProperty("startingIndex", startingIndex);
                title.addProperty("totalVerse", row.get(3).getAsInt());
                title.addProperty("arabicTitleText", chapter == null ? row.get(2).getAsString() : chapter.get("arabic").getAsString());
                title.addProperty("romajiTitleText", row.get(0).getAsString());
                title.addProperty("bahasaTitleText", chapter == null ? row.get(1).getAsString() : chapter.get("ms").getAsString());
                title.addProperty("englishTitleText", row.get(1).getAsString());
                title.addProperty("indonesiaTitleText", chapter == null ? row.get(1).getAsString() : chapter.get("id").getAsString());
                title.addProperty("isPopular", chapter != null && chapter.get("popular").getAsBoolean());
                titles.add(title);
                startingIndex += row.get(3).getAsInt();
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("key", modified);
        answer.add("titles", titles);
        return answer.toString();
    }

    /** All juz (in juz order) when they changed since the posted date, else none. */
    private static String juzInfos(StubServer server, StubServer.Request request) throws IOException {
        JsonObject data = Routes.data("quran/juz.json").getAsJsonObject();
        long modified = data.get("modified").getAsLong();
        JsonArray titles = new JsonArray();
        if (Routes.longOf(request.json(), "lastModifiedDate", -1) < modified) {
            for (JsonElement element : data.getAsJsonArray("juz")) {
                JsonObject juz = element.getAsJsonObject();
                JsonObject title = new JsonObject();
                title.add("chapter", juz.get("chapter"));
                title.add("startLineIndex", juz.get("startLineIndex"));
                title.add("verseLineCount", juz.get("verseLineCount"));
                title.add("arabicInfoText", juz.get("arabic"));
                title.add("romajiInfoText", juz.get("romaji"));
                title.addProperty("isPopular", false);
                titles.add(title);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("key", modified);
        answer.add("titles", titles);
        return answer.toString();
    }

    /** The verses of the posted line window [startLineIndex, startLineIndex + verseLineCount), in the posted language. */
    private static String pairs(StubServer server, StubServer.Request request) throws IOException {
        JsonObject body = request.json();
        long start = Routes.longOf(body, "startLineIndex", 0);
        long end = start + Routes.longOf(body, "verseLineCount", 0);
        return verses(server, body, -1, start, end);
    }

    /** The verses changed since the posted lastModifiedDate, in the posted language; key = the newest change. */
    private static String pairPatches(StubServer server, StubServer.Request request) throws IOException {
        JsonObject body = request.json();
        return verses(server, body, Routes.longOf(body, "lastModifiedDate", 0), 0, Long.MAX_VALUE);
    }

    private static String verses(StubServer server, JsonObject body, long since, long start, long end)
            throws IOException {
        JsonObject data = Routes.data("quran/chapters.json").getAsJsonObject();
        JsonObject translations = translations(body);
        long key = data.get("modified").getAsLong();
        JsonArray items = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("chapters")) {
            JsonObject chapter = element.getAsJsonObject();
            JsonArray verses = chapter.getAsJsonArray("verses");
            for (int i = 0; i < verses.size(); i++) {
                JsonObject verse = verses.get(i).getAsJsonObject();
                long index = chapter.get("startingIndex").getAsLong() + i;
                long modified = verse.has("modified") ? verse.get("modified").getAsLong() : data.get("modified").getAsLong();
                key = Math.max(key, modified);
                if (index < start || index >= end || modified <= since) {
                    continue;
                }
                int c = chapter.get("chapter").getAsInt();
                JsonObject item = new JsonObject();
                item.addProperty("chapter", c);
                item.addProperty("verse", i + 1);
                item.addProperty("index", index);
                item.add("arabicText", verse.get("ar"));
                item.add("romajiText", verse.get("rom"));
                item.addProperty("mp3Url", server.url() + String.format("quranaudio/%03d%03d.wav", c, i + 1));
                String text = translation(translations, c, i);
                item.addProperty("translateText", text);
                item.addProperty("shareUrl", shareText(chapter, i, text));
                JsonArray annotations = new JsonArray();
                if (verse.has("ann")) {
                    for (JsonElement range : verse.getAsJsonArray("ann")) {
                        JsonObject annotation = new JsonObject();
                        annotation.add("start", range.getAsJsonArray().get(0));
                        annotation.add("end", range.getAsJsonArray().get(1));
                        annotation.add("rule", range.getAsJsonArray().get(2));
                        annotations.add(annotation);
                    }
                }
                item.add("annotations", annotations);
                items.add(item);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("key", Math.max(key, since));
        answer.add("items", items);
        return answer.toString();
    }

    /** The translations of the posted line window in the posted language (none for a language not served). */
    private static String translations(StubServer server, StubServer.Request request) throws IOException {
        JsonObject body = request.json();
        JsonObject data = Routes.data("quran/chapters.json").getAsJsonObject();
        JsonObject translations = translations(body);
        long start = Routes.longOf(body, "startLineIndex", 0);
        long end = start + Routes.longOf(body, "verseLineCount", 0);
        JsonArray list = new JsonArray();
        for (JsonElement element : translations == null ? new JsonArray() : data.getAsJsonArray("chapters")) {
            JsonObject chapter = element.getAsJsonObject();
            int c = chapter.get("chapter").getAsInt();
            for (int i = 0; i < chapter.getAsJsonArray("verses").size(); i++) {
                long index = chapter.get("startingIndex").getAsLong() + i;
                if (index >= start && index < end) {
                    String text = translation(translations, c, i);
                    JsonObject translation = new JsonObject();
                    translation.addProperty("chapter", c);
                    translation.addProperty("verse", i + 1);
                    translation.add("lang", body.get("lang"));
                    translation.addProperty("translateText", text);
                    translation.addProperty("shareUrl", shareText(chapter, i, text));
                    list.add(translation);
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("key", data.get("modified").getAsLong());
        answer.add("translations", list);
        return answer.toString();
    }

    /** The posted language's translations file, or null when the language is not served. */
    private static JsonObject translations(JsonObject body) throws IOException {
        String lang = body.has("lang") ? body.get("lang").getAsString() : "";
        if (!lang.matches("[a-z]+(-[a-z]+)?") || !new File(StubServer.DATA, "quran/trans/" + lang + ".json").isFile()) {
            return null;
        }
        return Routes.data("quran/trans/" + lang + ".json").getAsJsonObject();
    }

    private static String translation(JsonObject translations, int chapter, int verse) {
        return translations == null || !translations.has("" + chapter) ? ""
                : translations.getAsJsonArray("" + chapter).get(verse).getAsString();
    }

    /** The text shared for a verse: its translation and reference, e.g. "... (Al-Ikhlas 112:1)". */
    private static String shareText(JsonObject chapter, int verse, String translation) {
        return translation + " (" + chapter.get("romaji").getAsString() + " " + chapter.get("chapter").getAsInt()
                + ":" + (verse + 1) + ")";
    }

    /** Every rule's colour ("r,g,b") when the rules changed since the posted date, else none. */
    private static String rules(StubServer server, StubServer.Request request) throws IOException {
        JsonObject data = Routes.data("quran/rules.json").getAsJsonObject();
        long modified = data.get("modified").getAsLong();
        JsonObject answer = new JsonObject();
        answer.addProperty("lastModifiedDate", modified);
        answer.add("contents", Routes.longOf(request.json(), "lastModifiedDate", -1) < modified
                ? data.getAsJsonObject("rules") : new JsonObject());
        return answer.toString();
    }

    /** The themes added since the posted date, their background and preview images served from this server. */
    private static String themes(StubServer server, StubServer.Request request) throws IOException {
        long since = Routes.longOf(request.json(), "lastModifiedDate", -1);
        long newest = Math.max(since, 0);
        JsonArray contents = new JsonArray();
        for (JsonElement element : Routes.data("quran/themes.json").getAsJsonObject().getAsJsonArray("themes")) {
            JsonObject theme = element.getAsJsonObject();
            long modified = theme.get("modified").getAsLong();
            newest = Math.max(newest, modified);
            if (modified > since) {
                JsonObject item = new JsonObject();
                item.addProperty("theme", server.url() + theme.get("theme").getAsString());
                item.addProperty("preview", server.url() + theme.get("preview").getAsString());
                contents.add(item);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("lastModifiedDate", newest);
        answer.add("contents", contents);
        return answer.toString();
    }
}
