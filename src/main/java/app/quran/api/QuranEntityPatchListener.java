package app.quran.api;

import c.a.b.p;

import app.http.GsonFactory;
import com.google.gson.Gson;
import com.my.ie.muslim.widget.quran.entity.QuranItemList;

/**
 * Decodes the reply into a QuranItemList with a new Gson from GsonFactory. Any exception is only
 * logged, including one thrown by the callback.
 */
final class QuranEntityPatchListener<T> implements p.b_2<String> {
    final QuranApi.QuranEntityCallback callback;

    QuranEntityPatchListener(QuranApi.QuranEntityCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void a(String str) {
        try {
            Gson gson = GsonFactory.createGson();
            QuranItemList data = gson.fromJson(str, QuranItemList.class);
            this.callback.onLoaded(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
