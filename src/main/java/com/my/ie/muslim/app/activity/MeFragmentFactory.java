/*
 * Supplies MainActivity's lazy Me tab: LazyKt.lazy receives the single INSTANCE, whose invoke
 * builds a new MeFragment each call.
 */
package com.my.ie.muslim.app.activity;

import com.my.ie.muslim.app.me.MeFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MeFragmentFactory extends Lambda<MeFragment> implements Function0<MeFragment> {
  public static final MeFragmentFactory INSTANCE = new MeFragmentFactory();

  MeFragmentFactory() {
    super(0);
  }

  @Override
  public final MeFragment invoke() {
    return new MeFragment();
  }
}
