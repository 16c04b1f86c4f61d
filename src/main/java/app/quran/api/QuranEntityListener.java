/*
 * Volley success listener for pair-list replies. Each body is parsed with a fresh Gson from
 * GsonFactory into QuranItemList and passed to the stored callback. Parse errors and exceptions
 * thrown by the callback are both only printed.
 */
package app.quran.api;

import com.android.volley.Response;

import app.http.GsonFactory;
import com.google.gson.Gson;
import com.my.ie.muslim.widget.quran.entity.QuranItemList;

final class QuranEntityListener<T> implements Response.Listener<String> {
    final QuranApi.QuranEntityCallback callback;

    QuranEntityListener(QuranApi.QuranEntityCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(String str) {
        try {
            Gson gson = GsonFactory.createGson();
            QuranItemList data = gson.fromJson(str, QuranItemList.class);
            this.callback.onLoaded(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
