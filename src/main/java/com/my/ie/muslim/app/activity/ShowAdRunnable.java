package com.my.ie.muslim.app.activity;

import kotlin.jvm.internal.Ref;

/**
 * Holds the delay in seconds as a shared reference, and reads its value only when run.
 */
final class ShowAdRunnable implements Runnable {
  final Ref.IntRef delay;

  ShowAdRunnable(Ref.IntRef delay) {
    this.delay = delay;
  }

  // The delay is held in seconds; the third argument of show keeps its default
  @Override
  public final void run() {
    MainAdHolder.show$default(MainAdHolder.Companion.getInstance(), "Home", this.delay.element, null, 4, null);
  }
}
