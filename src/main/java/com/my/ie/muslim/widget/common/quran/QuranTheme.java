/*
 * ActiveAndroid table model for a Quran theme name and its preview, with a unique name column. A
 * theme can be built from plain values or from a JSON object with theme and preview keys. Equality
 * compares only the theme names.
 */
package com.my.ie.muslim.widget.common.quran;

import android.text.TextUtils;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import org.json.JSONException;
import org.json.JSONObject;

@Table(name = "QuranTheme")
public final class QuranTheme extends Model {

    @Column(name = "theme", unique = true)
    private String theme = "";

    @Column(name = "preview")
    private String preview = "";

    public QuranTheme() {}

    public QuranTheme(String theme, String preview) {
        this();
        this.theme = theme;
        this.preview = preview;
    }

    public QuranTheme(JSONObject json) throws JSONException {
        this();
        // getString throws JSONException when either key is missing, so the constructor fails
        // instead of returning a half-filled theme.
        theme = json.getString("theme");
        preview = json.getString("preview");
    }

    public final String getPreview() {
        return this.preview;
    }

    public final String getTheme() {
        return this.theme;
    }

    @Override
    public boolean equals(Object otherObj) {
        // TextUtils.equals also treats two null names as equal.
        return (otherObj != null && (otherObj instanceof QuranTheme) && TextUtils.equals(((QuranTheme) otherObj).theme, this.theme));
    }
}
