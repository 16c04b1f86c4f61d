/*
 * Supplies MainActivity's lazy Qibla tab: LazyKt.lazy receives the single INSTANCE, and its invoke
 * returns a new QiblatTabFragment on every call.
 */
package com.my.ie.muslim.app.activity;

import com.my.ie.muslim.app.tabs.QiblatTabFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class QiblaFragmentFactory extends Lambda<QiblatTabFragment> implements Function0<QiblatTabFragment> {
  public static final QiblaFragmentFactory INSTANCE = new QiblaFragmentFactory();

  QiblaFragmentFactory() {
    super(0);
  }

  @Override
  public final QiblatTabFragment invoke() {
    return new QiblatTabFragment();
  }
}
