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


    // The refresh is only started here; the work counts as done once it has started.
    this.refreshPrayTime(this.context);
    future.set(ListenableWorker.Result.success());
    Intrinsics.checkNotNullExpressionValue(future, "future");
    return future;
  }

  /**
   * The request that onCreate starts goes on after the tracker is destroyed, so the tracker does
   * not stay registered on the bus.
   */
  private final void refreshPrayTime(Context context) {

    final PrayTimeTracker tracker = new PrayTimeTracker(context);
    tracker.onCreate();
    tracker.onDestroy();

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
