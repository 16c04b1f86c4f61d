/*
 * Shows a policy page inside a WebView. The layout is inflated in onCreateView. Once the view
 * exists, onViewCreated loads the URL held in a string resource into policy_content and attaches a
 * plain WebViewClient. Child views are found through the findCachedView memo, and onDestroyView
 * clears that memo so a recreated layout is never served views from the old one.
 */
package com.my.ie.muslim.app.me;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.my.ie.common.base.BaseFragment;
import com.my.ie.muslim.app.Layout;
import com.my.ie.muslim.app.Strings;
import com.my.ie.muslim.app.ViewIds;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class PolicyFragment extends BaseFragment {

    /**
     * Maps a view id, autoboxed to Integer, to the view found for it. The map is created on the
     * first findCachedView call and emptied by clearViewCache.
     */
    private HashMap viewCache;

    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The clear runs after the base teardown, once the old view hierarchy is no longer in use.
        this.clearViewCache();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(Layout.fragment_policy, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ((WebView)this.findCachedView(ViewIds.policy_content)).loadUrl(getString(Strings.policy_url));
        // This second lookup is answered from the cache that the line above just filled.
        WebView policyContent = (WebView)this.findCachedView(ViewIds.policy_content);
        Intrinsics.checkExpressionValueIsNotNull(policyContent, "policy_content");
        // A plain WebViewClient makes links followed inside the page load in this WebView instead
        // of being handed to another app.
        policyContent.setWebViewClient(new WebViewClient());
    }

    /**
     * Memoizing lookup: a cached null is retried on the next call, and when getView() gives no view,
     * null is returned without caching.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cached = (View)this.viewCache.get(id);
        if (cached == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            View found = root.findViewById(id);
            this.viewCache.put(id, found);
            return found;
        } else {
            return cached;
        }
    }


}
