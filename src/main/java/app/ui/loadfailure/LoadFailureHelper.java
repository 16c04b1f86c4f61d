/*
 * Shows a fragment's load-failure view when a Volley request fails and no content is already
 * loaded. A tap on that view hides it and runs the load again. The view is looked up once in the
 * constructor, so the helper must be created after the fragment has its view. Otherwise the
 * reference stays null and all view handling is skipped.
 */
package app.ui.loadfailure;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import app.ids.ViewIds;

import com.my.ie.common.base.BaseFragment;

public final class LoadFailureHelper {

    private final BaseFragment fragment;

    private final View failureView;
    private Reloader reloader;

    public LoadFailureHelper(BaseFragment fragment) {
        this.fragment = fragment;
        View view = fragment.getView();
        failureView = view != null ? view.findViewById(ViewIds.load_failure_view) : null;
    }

    public final Response.ErrorListener createLoadListener() {
        return new Response.ErrorListener() {
            @Override
            public final void onErrorResponse(VolleyError error) {
                // Progress is dismissed on every error, even when the failure view stays hidden.
                getFragment().dismissProgress();

                Reloader current = getReloader();
                // The view is shown when there is no reloader or the reloader reports empty. If
                // content is already present, the error only ends the progress display.
                if (current == null || current.isEmpty()) {
                    View view = getFailureView();
                    if (view != null) view.setVisibility(View.VISIBLE);
                }
            }
        };
    }

    /**
     * Calling this again replaces the reloader and the click handler. Without a failure view, only
     * the reloader is kept.
     */
    public final void setReloader(final Reloader reloader) {
        this.reloader = reloader;

        View failure = failureView;
        if (failure != null) {
            failure.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // This is non-null here because the handler is installed only when the failure
                    // view exists. The view is hidden before the reload starts.
                    getFailureView().setVisibility(View.GONE);
                    reloader.reload();
                }
            });
        }
    }

    public final BaseFragment getFragment() {
        return fragment;
    }

    public final View getFailureView() {
        return failureView;
    }

    public final Reloader getReloader() {
        return reloader;
    }

}
