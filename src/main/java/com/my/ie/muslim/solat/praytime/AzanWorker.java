/*
 * A WorkManager job that reads the int "method" from its input data and passes it to
 * AzanPlayer.playDuePrayers on the main thread. The player call is only posted to a main-looper
 * Handler, and doWork returns success at once. Success therefore means the call was queued, not
 * that it ran or finished.
 */
package com.my.ie.muslim.solat.praytime;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class AzanWorker extends Worker {

  private final Context appContext;
  private final WorkerParameters workerParams;
  private final Handler handler;

  @NotNull
  public ListenableWorker.Result doWork() {
    // doWork runs on a WorkManager background thread. The post moves the player call to the main
    // looper and does not wait for it, so a failure inside run() cannot change the returned
    // result.
    this.handler.post(new Runnable() {

      public final void run() {
        // When the input data has no "method" key, the value 0 is used.
        int method = AzanWorker.this.getWorkerParameters().getInputData().getInt("method", 0);
        AzanPlayer.getInstance(AzanWorker.this.getContext()).playDuePrayers(AzanWorker.this.getContext(), method);
      }

    });

    ListenableWorker.Result result = ListenableWorker.Result.success();
    Intrinsics.checkNotNullExpressionValue(result, "Result.success()");
    return result;
  }

  public AzanWorker(@NotNull Context context, @NotNull WorkerParameters workerParams) {
    super(context, workerParams);
    Intrinsics.checkNotNullParameter(context, "context");

    Intrinsics.checkNotNullParameter(workerParams, "params");
    this.appContext = context;
    this.workerParams = workerParams;
    this.handler = new Handler(Looper.getMainLooper());
  }

  @NotNull
  public final Context getContext() {
    return this.appContext;
  }

  @NotNull
  public final WorkerParameters getWorkerParameters() {
    return this.workerParams;
  }
}
