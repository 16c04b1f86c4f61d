/*
 * Supplies MainActivity's lazy Quran tab: LazyKt.lazy receives the single INSTANCE, whose invoke
 * returns a new QuranTabFragment each call.
 */
package com.my.ie.muslim.app.activity;

import com.my.ie.muslim.app.tabs.QuranTabFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class QuranFragmentFactory extends Lambda<QuranTabFragment> implements Function0<QuranTabFragment> {
  public static final QuranFragmentFactory INSTANCE = new QuranFragmentFactory();

  QuranFragmentFactory() {
    super(0);
  }

  @Override
  public final QuranTabFragment invoke() {
    return new QuranTabFragment();
  }
}
