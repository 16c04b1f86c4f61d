/*
 * Checks that fetching the resource URLs from a local stub server stores the server's answer in
 * the config's shared preferences. The stored values are the last-modified time, both base URLs
 * and the reciter list. The global base URL is swapped for the stub's address and put back
 * afterwards, so later tests keep their value.
 */
package app.resource.api;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;

import app.common.AppConfig;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ResourceConfigTest {

    @Test
    public void resourceBaseAnswerIsStored() throws Exception {
        // Port 0 lets the stub pick a free port; url() then reports the address it actually bound.
        StubServer server = StubServer.start(0);
        String oldBaseUrl = AppConfig.baseUrl;
        try {
            AppConfig.baseUrl = server.url();
            ResourceConfig config = new ResourceConfig(RuntimeEnvironment.getApplication());
            config.fetchResourceUrls();
            SharedPreferences preferences = config.getPreferences();
            // The answer is stored later than the call, so this polls up to 200 times, 25 ms apart
            // (about five seconds). Main-looper tasks run between polls, until the reciter list
            // key appears.
            for (int i = 0; i < 200 && !preferences.contains("quran_selections"); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(25);
            }
            assertEquals(1600000000000L, preferences.getLong("lastModifiedDate", 0));
            assertEquals(server.url(), preferences.getString("base_url", null));
            assertEquals(server.url(), preferences.getString("base_url_audios", null));
            JSONArray reciters = new JSONArray(preferences.getString("quran_selections", "[]"));
            // The reciter's URL must be the stub's address plus "quranaudio/".
            assertEquals(server.url() + "quranaudio/", reciters.getJSONObject(0).getString("url"));
        } finally {
            AppConfig.baseUrl = oldBaseUrl;
            server.stop();
        }
    }
}
