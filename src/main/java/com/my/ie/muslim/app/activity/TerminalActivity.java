/*
 * Opens BaseTerminalActivity screens that host a given Fragment class, through the static Launcher
 * held in Companion. Both start overloads reject a null context or class, and the short one passes
 * a null bundle and theme 0.
 */
package com.my.ie.muslim.app.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.my.ie.common.base.BaseTerminalActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class TerminalActivity extends BaseTerminalActivity {

  public static final Launcher Companion = new Launcher(null);

  public static final class Launcher {
    private Launcher() {
    }

    /**
     * The marker argument is ignored; Companion is built through this constructor with null.
     */
    public Launcher(DefaultConstructorMarker marker) {
      this();
    }

    public final void start(Context context, Class<? extends Fragment> cls) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      Intrinsics.checkParameterIsNotNull(cls, "target");
      start(context, cls, null, 0);
    }

    public final void start(Context context, Class<? extends Fragment> cls, Bundle bundle, int theme) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      Intrinsics.checkParameterIsNotNull(cls, "target");
      BaseTerminalActivity.start(context, TerminalActivity.class, cls, bundle, Integer.valueOf(theme));
    }

  }

}
