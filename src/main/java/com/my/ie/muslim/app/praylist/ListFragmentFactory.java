/*
 * A no-argument Kotlin function object that builds a new PrayTimeListFragment on each invoke.
 */
package com.my.ie.muslim.app.praylist;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ListFragmentFactory extends Lambda<PrayTimeListFragment> implements Function0<PrayTimeListFragment> {
    /**
     * A single shared instance, which is passed to LazyKt.lazy.
     */
    public static final ListFragmentFactory INSTANCE = new ListFragmentFactory();

    ListFragmentFactory() {
        // Zero is the arity passed to the Kotlin Lambda base.
        super(0);
    }

    @Override
    public final PrayTimeListFragment invoke() {
        return new PrayTimeListFragment();
    }
}
