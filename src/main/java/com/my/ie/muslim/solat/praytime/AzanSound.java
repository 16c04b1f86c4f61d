/*
 * A stored azan sound, kept by ActiveAndroid in the AzanSound table as a name, a path and an
 * integer type. Rows are built from the three-argument constructor or from a server JSON object
 * whose "url" key fills the path. hasSound treats two reserved names as "no audio", and getPlayUrl
 * passes the stored path through LocaleUtil.fixResourceUrl each time it is read. The shared
 * constants are held in static fields, and the Companion instance only forwards to their static
 * getters.
 */
package com.my.ie.muslim.solat.praytime;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import app.util.LocaleUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

@Table(name = "AzanSound")
public final class AzanSound extends Model {

  /**
   * Created in the static block; each of its getters reads the matching static field at call time,
   * so it always sees the current value.
   */
  public static final Companion companion;
  @Column(name = "name")
  private String name = "";
  @Column(name = "path")
  private String path = "";
  @Column(name = "type")
  private int type = AzanSound.DEFAULT_TYPE;

  /**
   * Nothing in this class assigns it after its initializer, so getDefaultAzanIndex returns 1.
   */
  private static int defaultAzanIndex = 1;

  /**
   * Reserved names that hasSound compares against; a sound with either name is treated as having
   * no audio.
   */
  private static String NONE_NAME = "None";
  private static String SILENCE_NAME = "Silence";

  private static final int DEFAULT_TYPE = 0;
  private static final int SUBUH_TYPE = 1;
  /**
   * Assigned once in the static block; the getter hands out this same array each time, so anything
   * a caller writes into it is seen by every later caller.
   */
  private static final Integer[] reminderOffsets;

  public final void setName(@NotNull String name) {
    // checkNotNullParameter throws on null, so name and path never hold null.
    Intrinsics.checkNotNullParameter(name, "<set-?>");
    this.name = name;
  }

  public final void setPath(@NotNull String path) {
    Intrinsics.checkNotNullParameter(path, "<set-?>");
    this.path = path;
  }

  @NotNull
  public final String getPath() {
    return this.path;
  }

  public final int getType() {
    return this.type;
  }

  @NotNull
  public final String getName() {
    return this.name;
  }

  public final boolean hasSound() {
    // The comparison is exact and case-sensitive: "None" and "Silence" give false, but "none" or
    // "" give true.
    return !Intrinsics.areEqual(this.name, NONE_NAME) && !Intrinsics.areEqual(this.name, SILENCE_NAME);
  }

  @NotNull
  public final String getPlayUrl() {
    String url = LocaleUtil.fixResourceUrl(this.path);
    // Throws if fixResourceUrl returns null, so callers always get a non-null string.
    Intrinsics.checkNotNullExpressionValue(url, "IEUtils.transferUrl(path)");
    return url;
  }


  public AzanSound(@NotNull String name, @NotNull String path, int type) {

    // Chains to the no-argument constructor first so the Model superclass and the field defaults
    // are set up before the given values overwrite them.
    this();
    Intrinsics.checkNotNullParameter(name, "name");
    Intrinsics.checkNotNullParameter(path, "path");

    this.name = name;
    this.path = path;
    this.type = type;
  }

  public static final class Companion {

    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    @NotNull
    public final String getNoneName() {
      return AzanSound.getNoneName();
    }

    @NotNull
    public final String getSilenceName() {
      return AzanSound.getSilenceName();
    }

    public final int getDefaultType() {
      return AzanSound.getDefaultType();
    }

    public final int getAdhanType() {
      return AzanSound.getAdhanType();
    }

    public final int getSubuhType() {
      return AzanSound.getSubuhType();
    }

    public final int getDefaultAzanIndex() {
      return AzanSound.getDefaultAzanIndex();
    }

    @NotNull
    public final Integer[] getReminderOffsets() {
      return AzanSound.getReminderOffsets();
    }
  }


  public AzanSound() {
  }

  /**
   * getString and getInt throw JSONException when a key is missing or cannot be converted. For
   * example, {"name":"A","url":"u","type":1} gives name "A", path "u" and the subuh type.
   */
  public AzanSound(@NotNull JSONObject json) throws JSONException {
    this();
    Intrinsics.checkNotNullParameter(json, "json");

    String value = json.getString("name");
    Intrinsics.checkNotNullExpressionValue(value, "json.getString(\"name\")");
    this.name = value;
    value = json.getString("url");
    Intrinsics.checkNotNullExpressionValue(value, "json.getString(\"url\")");
    this.path = value;
    this.type = json.getInt("type");
  }




  static {
    NONE_NAME = "None";
    SILENCE_NAME = "Silence";
    // The companion is created here, after the names are set; because its getters read the fields
    // only when called, the order of these assignments does not change what they return.
    companion = new Companion(null);
    NONE_NAME = "None";
    SILENCE_NAME = "Silence";
    reminderOffsets = new Integer[]{0, 15, 20, 30};
  }


public static int getDefaultAzanIndex() {
        return defaultAzanIndex;
}

public static Integer[] getReminderOffsets() {
        return reminderOffsets;
}

public static String getNoneName() {
        return NONE_NAME;
}

public static String getSilenceName() {
        return SILENCE_NAME;
}

public static int getDefaultType() {
        return DEFAULT_TYPE;
}

/** Type of the sounds for every prayer but subuh, as the server's "type" field gives it. */
public static int getAdhanType() {
        // Returns the same value as getDefaultType, 0.
        return DEFAULT_TYPE;
}

public static int getSubuhType() {
        return SUBUH_TYPE;
}

}
