/*
 * Reads typed values from an org.json object without throwing. A missing key, a JSON null or a
 * value of the wrong type gives 0 for ints and null for the other types. The checks run through
 * one shared instance whose private constructor prevents others.
 */
package app.util;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonUtil {

    public final static JsonSafe instance = new JsonSafe();

    public final static class JsonSafe {
        private JsonSafe() {
        }

        public final int optInt(JSONObject json, String key) {
            if (json == null) return 0;
            if (!json.has(key) || json.isNull(key)) return 0;
            try {
                // org.json getInt also accepts numeric strings such as "7". Anything it rejects
                // lands in the catch and gives 0.
                return json.getInt(key);
            } catch (Exception e) {
                return 0;
            }
        }

        public final JSONArray optJSONArray(JSONObject json, String key) {
            if (json == null) return null;
            if (!json.has(key) || json.isNull(key)) return null;
            try {
                return json.getJSONArray(key);
            } catch (Exception e) {
                return null;
            }
        }

        public final JSONObject optJSONObject(JSONObject json, String key) {
            // This method has no null check on json, so callers must pass a non-null object; the
            // other readers return early on null.
            if (!json.has(key) || json.isNull(key)) return null;
            try {
                return json.getJSONObject(key);
            } catch (Exception e) {
                return null;
            }
        }

        public final String optString(JSONObject json, String key) {
            if (json == null) return null;
            if (!json.has(key) || json.isNull(key)) return null;
            try {
                return json.getString(key);
            } catch (Exception e) {
                return null;
            }
        }
    }

}
