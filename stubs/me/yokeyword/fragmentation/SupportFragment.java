// Stand-in for Fragmentation (me.yokeyword.fragmentation.SupportFragment) over AndroidX Fragment:
// back handling, pop, the start/pop animator and the visible/invisible callbacks.
package me.yokeyword.fragmentation;

import android.view.animation.Animation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import me.yokeyword.fragmentation.anim.DefaultVerticalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportFragment extends Fragment {
    private boolean supportVisible;
    private FragmentAnimator fragmentAnimator;
    // Set by start/pop for the next transition of this fragment: FALSE = start, TRUE = pop.
    Boolean pendingPop;

    /** Back pressed while this fragment is on top: true if it consumed the event. */
    public boolean onBackPressedSupport() {
        return false;
    }

    /** Pops the top fragment of the stack this fragment belongs to. */
    public void pop() {
        FragmentManager fm = getParentFragmentManager();
        if (fm.getBackStackEntryCount() == 0) {
            return;
        }
        SupportFragment below = null;
        SupportFragment top = null;
        for (Fragment f : fm.getFragments()) {
            if (f instanceof SupportFragment) {
                below = top;
                top = (SupportFragment) f;
            }
        }
        if (top != null) {
            top.pendingPop = Boolean.TRUE;
        }
        if (below != null) {
            below.pendingPop = Boolean.TRUE;
        }
        fm.popBackStack();
    }

    /** The animator of this fragment's start and pop; by default the vertical one. */
    protected FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultVerticalAnimator();
    }

    /** Called when the fragment becomes visible to the user. */
    protected void onSupportVisible() {
    }

    /** Called when the fragment stops being visible to the user. */
    protected void onSupportInvisible() {
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        Boolean pop = pendingPop;
        if (pop == null) {
            return super.onCreateAnimation(transit, enter, nextAnim);
        }
        pendingPop = null;
        if (fragmentAnimator == null) {
            fragmentAnimator = onCreateFragmentAnimator();
        }
        return fragmentAnimator.createAnimation(enter, pop);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden() && isParentVisible()) {
            dispatchSupportVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchSupportVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed() && isParentVisible()) {
            dispatchSupportVisible(!hidden);
        }
    }

    private boolean isParentVisible() {
        Fragment parent = getParentFragment();
        return parent == null || (!parent.isHidden()
                && (!(parent instanceof SupportFragment) || ((SupportFragment) parent).supportVisible));
    }

    private void dispatchSupportVisible(boolean visible) {
        if (visible == supportVisible) {
            return;
        }
        supportVisible = visible;
        if (visible) {
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        if (!isAdded()) {
            return;
        }
        // Children follow their parent: shown ones appear and disappear with it.
        List<Fragment> children = getChildFragmentManager().getFragments();
        for (Fragment child : children) {
            if (child instanceof SupportFragment && !child.isHidden() && child.isResumed()) {
                ((SupportFragment) child).dispatchSupportVisible(visible);
            }
        }
    }
}
