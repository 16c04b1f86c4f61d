// Stands in for firebase-config's com.google.firebase.remoteconfig.FirebaseRemoteConfig (Google Maven only, not
// served here): values come from the defaults XML resource; there is no remote backend, so a fetch brings no values.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig {
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static FirebaseRemoteConfig sInstance;

    private final Context mContext;
    private final Map<String, String> mDefaults = new HashMap<>();

    private FirebaseRemoteConfig(Context context) {
        mContext = context;
    }

    /** The instance of the default FirebaseApp (FirebaseApp.initializeApp must have run). */
    public static synchronized FirebaseRemoteConfig getInstance() {
        Context context = FirebaseApp.getInstance().getApplicationContext();
        // A change of the default app's context gives a fresh instance with no defaults, so
        // setDefaultsAsync must run again; the SDK keeps one instance per app.
        if (sInstance == null || sInstance.mContext != context) {
            sInstance = new FirebaseRemoteConfig(context);
        }
        return sInstance;
    }

    /** Accepted as is: no fetch goes to a server, so the interval and timeout have nothing to govern. */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /** Reads {@code <defaultsMap><entry><key>k</key><value>v</value></entry>...} from an XML resource. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> defaults = new HashMap<>();
        XmlResourceParser parser = mContext.getResources().getXml(resourceId);
        try {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
                    value = parser.getText();
                } else if (event == XmlPullParser.END_TAG) {
                    tag = null;
                    if ("entry".equals(parser.getName())) {
                        if (key != null) {
                            defaults.put(key, value == null ? "" : value);
                        }
                        key = null;
                        value = null;
                    }
                }
            }
        } catch (Exception e) {
            Log.e("FirebaseRemoteConfig", "cannot read the defaults resource", e);
            return Tasks.forException(e);
        } finally {
            parser.close();
        }
        synchronized (mDefaults) {
            mDefaults.clear();
            mDefaults.putAll(defaults);
        }
        // The returned task is already complete and the defaults apply at once; the SDK's task
        // completes only after they are stored.
        return Tasks.forResult(null);
    }

    /**
     * Fetches and activates. With no remote backend, a fetch brings no values, so nothing new is
     * activated (result false) and the defaults stay in force.
     */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    private String value(String key) {
        synchronized (mDefaults) {
            return mDefaults.get(key);
        }
    }

    public String getString(String key) {
        String value = value(key);
        return value == null ? "" : value;
    }

    public long getLong(String key) {
        String value = value(key);
        if (value == null) {
            return 0L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            Log.w("FirebaseRemoteConfig", "value of " + key + " is no long: " + value);
            return 0L;
        }
    }

    public boolean getBoolean(String key) {
        String value = value(key);
        return value != null && TRUE.matcher(value.trim()).matches();
    }
}
