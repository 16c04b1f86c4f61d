package com.my.ie.muslim.solat.praytime;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.futures.SettableFuture;

import address.simple.PrayTimeTracker;

import com.google.common.util.concurrent.ListenableFuture;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PrayTimeRefreshWorker extends ListenableWorker {
  /**
   * SettableFuture comes from androidx.work.impl, and the suppression silences lint's
   * restricted-API warning for it.
   */
  @SuppressLint({"RestrictedApi"})
  @NotNull
  public ListenableFuture<ListenableWorker.Result> startWork() {


    final SettableFuture<ListenableWorker.Result> future = SettableFuture.create();


    // The refresh is only started here, and the future is returned right away.
    this.refreshPrayTime(this.context);
    Intrinsics.checkNotNullExpressionValue(future, "future");
    return future;
  }

  /**
   * The tracker stays alive until it reports finished. Its onDestroy is called only from that
   * callback.
   */
  private final void refreshPrayTime(Context context) {

    final PrayTimeTracker tracker = new PrayTimeTracker(context);
    tracker.onCreate();
    tracker.setOnFinished((Function0<Unit>) new Function0<Unit>() {
      @Override
      public Unit invoke() {
        tracker.onDestroy();
        return Unit.INSTANCE;
      }
    });

  }

  @NotNull
  private final Context context;

  public PrayTimeRefreshWorker(@NotNull Context context, @NotNull WorkerParameters params) {
    super(context, params);
    Intrinsics.checkNotNullParameter(context, "context");

    Intrinsics.checkNotNullParameter(params, "params");
    this.context = context;
  }
}
