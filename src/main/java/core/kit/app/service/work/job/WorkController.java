/*
 * Wraps WorkManager so the app can cancel its scheduled background work.
 */
package core.kit.app.service.work.job;

import android.content.Context;

import androidx.work.WorkManager;

/**
 * Controls the app's scheduled background work.
 */
public class WorkController {
    private final Context context;

    public WorkController(Context context) {
        this.context = context;
    }

    /**
     * Cancels all work the app has scheduled with WorkManager.
     */
    public void stop() {
        // cancelAllWork cancels every unfinished work request of the app, not only those with a
        // given tag or name.
        WorkManager.getInstance(context).cancelAllWork();
    }
}
