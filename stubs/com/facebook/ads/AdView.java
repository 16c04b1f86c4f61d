// Stand-in for Facebook Audience Network 5.x (com.facebook.ads.AdView): a banner view whose loads answer no
// fill (1001) unless AudienceNetworkAds.setTestFill(true), which shows a "Test Ad" label.
package com.facebook.ads;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout implements Ad {
    private final AdSize adSize;
    private AdListener adListener;
    private boolean destroyed;

    /**
     * The placement id is ignored here; the SDK sends it with each request.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.adSize = adSize;
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public void loadAd() {
        AudienceNetworkAds.answerLoad(this, () -> destroyed, fill -> {
            if (fill) {
                showTestAd();
            }
        }, () -> adListener);
    }

    private void showTestAd() {
        removeAllViews();
        TextView label = new TextView(getContext());
        label.setText("Test Ad");
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT,
                (int) (adSize.height * getResources().getDisplayMetrics().density)));
    }

    public boolean isAdInvalidated() {
        return destroyed;
    }

    public void destroy() {
        destroyed = true;
        adListener = null;
        removeAllViews();
    }
}
