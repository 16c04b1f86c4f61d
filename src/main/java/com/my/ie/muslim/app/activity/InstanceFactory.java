/*
 * Supplies the initializer for MainAdHolder's shared lazy instance: each invoke builds a new
 * holder from the application returned by BaseApplication.getInstance().
 */
package com.my.ie.muslim.app.activity;

import com.my.ie.common.base.BaseApplication;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class InstanceFactory extends Lambda<MainAdHolder> implements Function0<MainAdHolder>{
    public static final InstanceFactory instance = new InstanceFactory();

    InstanceFactory() {
        super(0);
    }

    @Override
    public final MainAdHolder invoke() {
        return new MainAdHolder(BaseApplication.getInstance());
    }

}
