/*
 * Shows one web page. launch stores the URL in an argument Bundle and hands the fragment class to
 * TerminalLauncher. onCreateView later reads the URL back under the same key and loads it into a
 * freshly created WebView.
 */
package com.my.ie.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.common.TerminalLauncher;

/**
 * A page shown in a WebView; the URL comes with the arguments.
 */
public class WebFragment extends BaseFragment {
    public static final Companion Companion = new Companion();
    /**
     * The only key that launch writes and onCreateView reads. Both must use it for the URL to
     * arrive.
     */
    private static final String KEY_URL = "url";

    public static final class Companion {
        private Companion() {
        }

        /**
         * Opens the page in a TerminalActivity.
         */
        public final void launch(Context context, String url) {
            Bundle args = new Bundle();
            args.putString(KEY_URL, url);
            TerminalLauncher.Companion.launch(context, WebFragment.class, args);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(inflater.getContext());
        Bundle args = getArguments();
        // Without arguments or a URL, the WebView is returned blank.
        if (args != null && args.getString(KEY_URL) != null) {
            webView.loadUrl(args.getString(KEY_URL));
        }
        return webView;
    }
}
