/*
 * Reports the outcome of a remote config fetch-and-activate task. When the task completes, it logs
 * success or failure and passes the outcome to the optional callback given at construction,
 * calling onSuccess or onFailure once per completion.
 */
package app.remoteconfig;

import app.common.LogHelper;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

// Passes the result of a fetch-and-activate request on to the callback
final class FetchListener implements OnCompleteListener<Boolean> {
    final RemoteConfigStore.Callback callback;

    FetchListener(RemoteConfigStore.Callback callback) {
        this.callback = callback;
    }

    @Override
    public final void onComplete(Task<Boolean> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // isSuccessful is true whenever the task ended without error, even when its Boolean result
        // is false because nothing new was activated.
        if(it.isSuccessful()) {
            LogHelper.debug$default(LogHelper.Companion.getInstance(),
                                    "RemoteConfig",
                                    "Fetch and activate succeeded",
                                    null,
                                    4,
                                    null);
            RemoteConfigStore.Callback successTarget = this.callback;
            // The callback may be null when fetchOnce was called without one, so each branch
            // checks before calling it.
            if(successTarget != null) {
                successTarget.onSuccess();
            }
        } else {
            LogHelper.debug$default(LogHelper.Companion.getInstance(),
                                    "RemoteConfig",
                                    "Fetch and activate failed",
                                    null,
                                    4,
                                    null);
            RemoteConfigStore.Callback failureTarget = this.callback;
            if(failureTarget != null) {
                failureTarget.onFailure();
            }
        }

    }
}
