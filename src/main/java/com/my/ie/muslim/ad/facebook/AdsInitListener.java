/*
 * Logs the outcome of Audience Network SDK initialization as one debug line under the
 * FacebookAdsHelper tag, with the success flag and the SDK message. FacebookAdsHelper.init hands
 * the single static instance to the SDK's init settings.
 */
package com.my.ie.muslim.ad.facebook;

import app.common.LogHelper;

import com.facebook.ads.AudienceNetworkAds;

import kotlin.jvm.internal.Intrinsics;

final class AdsInitListener
implements AudienceNetworkAds.InitListener {
    public static final AdsInitListener
            INSTANCE;

    static {
        INSTANCE = new AdsInitListener();
    }

    private AdsInitListener() {
        super();
    }

    @Override
    public final void onInitialized(AudienceNetworkAds.InitResult result) {
            LogHelper logger = LogHelper.Companion.getInstance();
            Intrinsics.checkNotNullExpressionValue(result, "it");
            // The 4 and the trailing nulls let the Kotlin default fill the omitted third argument.
            LogHelper.debug$default(
                    logger,
                    "FacebookAdsHelper",
                    "Facebook audience network initialized result: " + result.isSuccess() + ", msg: " + result.getMessage(),
                    null,
                    4,
                    null
            );
    }
}
