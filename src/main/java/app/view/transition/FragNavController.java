/*
 * Tracks which tab's root fragment is visible in one container and changes it with one transaction
 * per switch. Fragments are tagged by index with TAG_PREFIX, which is how the constructor finds
 * them again after the activity is recreated and works out which tab was showing. Settings come
 * from Builder; the constructor itself shows tab 0 when no tab is found showing.
 */
package app.view.transition;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Keeps one root fragment per tab in one container. A tab's fragment is asked from the
 * RootFragmentListener the first time the tab is shown, then kept: switching tabs hides the others
 * and shows the chosen one (or detaches and attaches them when hiding is turned off).
 */
public class FragNavController {
    /**
     * Tags are the class name, ":tab" and the index, e.g.
     * app.view.transition.FragNavController:tab2 for index 2.
     */
    private static final String TAG_PREFIX = FragNavController.class.getName() + ":tab";

    private final FragmentManager fragmentManager;
    private final int containerId;
    private final RootFragmentListener rootFragmentListener;
    private final boolean hideFragments;
    private final Fragment[] tabs;
    /**
     * -1 means no tab is showing yet; switchTab compares against it to skip a switch to the
     * current tab.
     */
    private int selectedTab = -1;

    public interface RootFragmentListener {
        Fragment getRootFragment(int index);
    }

    private FragNavController(Builder builder) {
        this.fragmentManager = builder.fragmentManager;
        this.containerId = builder.containerId;
        this.rootFragmentListener = builder.rootFragmentListener;
        this.hideFragments = builder.hideFragments;
        this.tabs = new Fragment[builder.numberOfTabs];
        if (builder.savedInstanceState != null) {
            // After a recreation the fragment manager has brought the tab fragments back.
            for (int i = 0; i < tabs.length; i++) {
                tabs[i] = fragmentManager.findFragmentByTag(TAG_PREFIX + i);
                // A restored tab counts as selected when it is neither hidden nor detached; if
                // several qualify, the last index wins.
                if (tabs[i] != null && !tabs[i].isHidden() && !tabs[i].isDetached()) {
                    selectedTab = i;
                }
            }
        }
        // This also covers restored state where no tab fragment was found or all were hidden; with
        // zero tabs nothing is shown.
        if (selectedTab < 0 && tabs.length > 0) {
            switchTab(0);
        }
    }

    /**
     * Shows the root fragment of the tab at index, creating it on its first use.
     */
    public void switchTab(int index) {
        if (index < 0 || index >= tabs.length) {
            throw new IndexOutOfBoundsException("tab " + index + " of " + tabs.length);
        }
        if (index == selectedTab) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // With 3 tabs, tab 0 showing and tab 1 never created, switchTab(2) hides or detaches only
        // tab 0.
        for (int i = 0; i < tabs.length; i++) {
            Fragment fragment = tabs[i];
            if (i != index && fragment != null) {
                if (hideFragments) {
                    transaction.hide(fragment);
                } else {
                    transaction.detach(fragment);
                }
            }
        }
        Fragment fragment = tabs[index];
        // A first visit asks the listener for the fragment and adds it under its tag; later visits
        // show or attach the kept instance.
        if (fragment == null) {
            fragment = rootFragmentListener.getRootFragment(index);
            tabs[index] = fragment;
            transaction.add(containerId, fragment, TAG_PREFIX + index);
        } else if (hideFragments) {
            transaction.show(fragment);
        } else {
            transaction.attach(fragment);
        }
        // commit() runs the transaction later on the main thread, so the fragment is not yet in
        // the container when switchTab returns, though selectedTab is updated at once.
        transaction.commit();
        selectedTab = index;
    }

    public static class Builder {
        private final Bundle savedInstanceState;
        private final FragmentManager fragmentManager;
        private final int containerId;
        private RootFragmentListener rootFragmentListener;
        private int numberOfTabs;
        private boolean hideFragments;

        public Builder(Bundle savedInstanceState, FragmentManager fragmentManager, int containerId) {
            this.savedInstanceState = savedInstanceState;
            this.fragmentManager = fragmentManager;
            this.containerId = containerId;
        }

        /**
         * The tab count sizes the tab array; without this call the count is 0, so build gives a
         * controller with no tabs on which every switchTab throws.
         */
        public Builder rootFragmentListener(RootFragmentListener listener, int numberOfTabs) {
            this.rootFragmentListener = listener;
            this.numberOfTabs = numberOfTabs;
            return this;
        }

        /**
         * true: tabs not shown are hidden (their views stay); false: they are detached.
         */
        public Builder hideFragments(boolean hide) {
            this.hideFragments = hide;
            return this;
        }

        public FragNavController build() {
            return new FragNavController(this);
        }
    }
}
