/*
 * Builds JSON POST bodies for the Quran endpoints and queues them on the application's shared
 * Volley request queue; each method returns nothing. Most bodies start from the inherited
 * buildDefaultDeviceInfo and add a lastModifiedDate or a lang with a line range. Replies go either
 * to the caller's listener or to package listeners. QuranRulesListener stores colors through
 * QuranAnnotationParser. QuranEntityListener and QuranEntityPatchListener parse a QuranItemList
 * into a QuranEntityCallback. ThemesListener saves themes and their date in PrayPrefs.
 */
package app.quran.api;

import android.content.Context;

import app.common.AppConfig;
import app.common.BuildFlags;
import app.http.GsonRequest;
import app.http.PostRequest;
import app.prefs.PrayPrefs;
import app.reporting.PushReporter;

import com.android.volley.Response;

import com.my.ie.common.base.BaseApplication;
import com.my.ie.muslim.widget.common.quran.QuranAnnotationParser;
import com.my.ie.muslim.widget.juz.entity.JuzTitleList;
import com.my.ie.muslim.widget.quran.entity.QuranItemList;
import com.my.ie.muslim.widget.quran.entity.QuranTitleList;
import com.my.ie.muslim.widget.quran.entity.QuranTranslationList;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetch quran info from server
 */
public final class QuranApi extends PushReporter {
    /**
     * Does nothing when BuildFlags reports disabled. Otherwise it sends the parser's stored
     * last-modified value, and QuranRulesListener writes the reply back through that same parser
     * instance.
     */
    public void fetchRules(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        if (!BuildFlags.instance.isEnabled()) {
            return;
        }
        QuranAnnotationParser parser = new QuranAnnotationParser(context);
        QuranRulesListener<String> listener = new QuranRulesListener<>(parser);
        JSONObject postData = buildDefaultDeviceInfo();

        // A JSONException is only printed, and the request is still sent without the date field.
        try {
            postData.put("lastModifiedDate", parser.getLastModified());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PostRequest request = new PostRequest(AppConfig.baseUrl + "quran/rules?v=1",
                postData.toString(), listener);
        BaseApplication.getInstance().addRequest(request);
    }

    /**
     * Sends lang, startLineIndex and verseLineCount. GsonRequest parses the reply directly into
     * QuranTranslationList for the listener.
     */
    public void fetchTranslations(String lang, int startLineIndex, int verseLineCount, Response.Listener<QuranTranslationList> listener) {
        Intrinsics.checkParameterIsNotNull(lang, "lang");
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        JSONObject json = buildDefaultDeviceInfo();
        try {
            json.put("lang", lang);
            json.put("startLineIndex", startLineIndex);
            json.put("verseLineCount", verseLineCount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        GsonRequest<QuranTranslationList> request = new GsonRequest<>(AppConfig.baseUrl + "quran/list-trans?v=1",
                QuranTranslationList.class, json.toString(), listener);
        BaseApplication.getInstance().addRequest(request);
    }



    /**
     * Uses the same body as fetchTranslations, but the raw string reply goes through
     * QuranEntityListener, which parses it and hands the QuranItemList to callback. A null
     * errorListener is replaced by ErrorIgnoringListener, so failures are dropped silently.
     */
    public void fetchPairs(String lang, int startLineIndex, int verseLineCount, QuranEntityCallback callback, Response.ErrorListener errorListener) {
        Intrinsics.checkParameterIsNotNull(lang, "lang");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        QuranEntityListener<String> listener = new QuranEntityListener<>(callback);
        JSONObject json = buildDefaultDeviceInfo();
        try {
            json.put("lang", lang);
            json.put("startLineIndex", startLineIndex);
            json.put("verseLineCount", verseLineCount);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PostRequest request = new PostRequest(AppConfig.baseUrl + "quran/list-pair?v=1",
                json.toString(), listener, errorListener != null ? errorListener : ErrorIgnoringListener.INSTANCE);
        BaseApplication.getInstance().addRequest(request);
    }

    /**
     * Sends lang and a long lastModifiedDate instead of a line range. QuranEntityPatchListener
     * parses the reply for callback, and a null errorListener falls back to
     * ErrorIgnoringPatchListener.
     */
    public void fetchPairPatches(String lang, long lastModifiedDate, QuranEntityCallback callback, Response.ErrorListener errorListener) {
        Intrinsics.checkParameterIsNotNull(lang, "lang");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        QuranEntityPatchListener<String> listener = new QuranEntityPatchListener<>(callback);
        JSONObject json = buildDefaultDeviceInfo();
        try {
            json.put("lang", lang);
            json.put("lastModifiedDate", lastModifiedDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PostRequest request = new PostRequest(AppConfig.baseUrl + "quran/list-pair-patch?v=1",
                json.toString(), listener, errorListener != null ? errorListener : ErrorIgnoringPatchListener.INSTANCE);
        BaseApplication.getInstance().addRequest(request);
    }

    /**
     * The body holds only the date string, with no device info, and no error listener is passed to
     * GsonRequest.
     */
    public void fetchJuzInfos(String date, Response.Listener<JuzTitleList> responseListener) {
        Intrinsics.checkParameterIsNotNull(date, "date");
        Intrinsics.checkParameterIsNotNull(responseListener, "responseListener");
        JSONObject json = new JSONObject();
        try {
            json.put("lastModifiedDate", date);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        GsonRequest<JuzTitleList> request = new GsonRequest<JuzTitleList>(AppConfig.baseUrl + "quran/juzinfos?v=1",
                JuzTitleList.class, json.toString(), responseListener);
        BaseApplication.getInstance().addRequest(request);
    }

    /**
     * Has the same shape as fetchJuzInfos, but it forwards the caller's errorListener without any
     * null check.
     */
    public void fetchTitles(String lastModifiedDate, Response.Listener<QuranTitleList> responseListener, Response.ErrorListener errorListener) {
        Intrinsics.checkParameterIsNotNull(lastModifiedDate, "lastModifiedDate");
        Intrinsics.checkParameterIsNotNull(responseListener, "responseListener");
        JSONObject json = new JSONObject();
        try {
            json.put("lastModifiedDate", lastModifiedDate);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        GsonRequest<QuranTitleList> request = new GsonRequest<QuranTitleList>(AppConfig.baseUrl + "quran/titles?v=1",
                QuranTitleList.class, json.toString(), responseListener, errorListener);
        BaseApplication.getInstance().addRequest(request);
    }

    /**
     * The same PrayPrefs instance goes to ThemesListener, which stores the new theme date there
     * after saving the themes.
     */
    public void fetchThemes(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        PrayPrefs prefs = new PrayPrefs(context);
        JSONObject json = buildDefaultDeviceInfo();
        try {
            Long lastModifiedDateQuranThemes = prefs.getLastModifiedDateQuranThemes();
            // A null stored date fails here with an exception instead of being sent.
            Intrinsics.checkExpressionValueIsNotNull(lastModifiedDateQuranThemes, "storage.lastModifiedDateQuranThemes");
            json.put("lastModifiedDate", lastModifiedDateQuranThemes.longValue());
        } catch (JSONException e) {
            // Unlike the other methods, this rethrows the JSONException unchecked, so no request
            // is queued.
            throw sneakyThrow(e);
        }
        PostRequest request = new PostRequest(AppConfig.baseUrl + "quran/theme",
                json.toString(), new ThemesListener<String>(prefs));
        BaseApplication.getInstance().addRequest(request);
    }

    /**
     * Rethrows a checked exception unchanged without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original exception propagates unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

    /**
     * Both pair listeners call onLoaded. A null or empty reply reaches it as null, because Gson
     * returns null for those inputs.
     */
    public interface QuranEntityCallback {
        void onLoaded(QuranItemList list);
    }
}
