/*
 * Supplies MainActivity's lazy prayer time tab: LazyKt.lazy receives the single INSTANCE, and its
 * invoke returns a new PrayTimeTabFragment on every call.
 */
package com.my.ie.muslim.app.activity;

import com.my.ie.muslim.app.praylist.PrayTimeTabFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PrayTimeFragmentFactory extends Lambda<PrayTimeTabFragment> implements Function0<PrayTimeTabFragment> {
  public static final PrayTimeFragmentFactory INSTANCE = new PrayTimeFragmentFactory();

  PrayTimeFragmentFactory() {
    super(0);
  }

  @Override
  public final PrayTimeTabFragment invoke() {
    return new PrayTimeTabFragment();
  }
}
