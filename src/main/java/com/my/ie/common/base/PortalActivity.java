/*
 * Trampoline activity that starts a service and then closes. It loads the class named by the
 * TARGET_CLASS extra and passes all of its own extras on to that service. It uses a foreground
 * start only when FOREGROUND_FLAG is true and the device runs Android O or later, and it finishes
 * whether or not a service was started.
 */
package com.my.ie.common.base;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PortalActivity extends AppCompatActivity {
    static {
        new Companion(null);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        boolean foreground = getIntent().getBooleanExtra("FOREGROUND_FLAG", false);
        String targetClass = getIntent().getStringExtra("TARGET_CLASS");
        Class<?> cls = null;
        // A missing extra or an unknown class is printed and nothing is started.
        try {
            cls = Class.forName(targetClass);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cls != null) {
            Intent intent = new Intent(this, cls);
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                intent.putExtras(extras);
            }
            if (!foreground || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                startService(intent);
            } else {
                startForegroundService(intent);
            }
        }
        finish();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
