// Stand-in for Fragmentation (me.yokeyword.fragmentation.SupportActivity) over AppCompatActivity and
// its FragmentManager: root fragment, start/pop stack, top/bottom fragment and back handling.
package me.yokeyword.fragmentation;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class SupportActivity extends AppCompatActivity {

    /** Debug log line of this activity. */
    protected void log(String message) {
        Log.d(getClass().getSimpleName(), message);
    }

    /** The view that holds the fragments; subclasses name their own. */
    protected int getContainerId() {
        return android.R.id.content;
    }

    /** Puts the first fragment of the stack into the container. */
    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        // The root is committed without addToBackStack, unlike Fragmentation, whose
        // loadRootFragment puts it on the back stack by default, so the back stack here counts
        // only fragments opened by start.
        getSupportFragmentManager().beginTransaction()
                .add(containerId, toFragment, toFragment.getClass().getName())
                .commit();
    }

    /** Opens a fragment over the top one, in its container, on the back stack. */
    public void start(SupportFragment toFragment) {
        SupportFragment top = getTopFragment();
        String tag = toFragment.getClass().getName();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        toFragment.pendingPop = Boolean.FALSE;
        if (top != null) {
            top.pendingPop = Boolean.FALSE;
            transaction.hide(top);
        }
        transaction.add(top != null ? top.getId() : getContainerId(), toFragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    /** Pops the top fragment off the stack. */
    public void pop() {
        SupportFragment top = getTopFragment();
        if (top != null) {
            top.pop();
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        }
    }

    /** The fragment on top of the stack, or null. */
    protected SupportFragment getTopFragment() {
        SupportFragment top = null;
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof SupportFragment) {
                top = (SupportFragment) f;
            }
        }
        return top;
    }

    /** The fragment at the bottom of the stack (the root), or null. */
    protected SupportFragment getBottomFragment() {
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof SupportFragment) {
                return (SupportFragment) f;
            }
        }
        return null;
    }

    /** The fragment added last, of any kind, or null. */
    protected Fragment getLastFragment() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        return fragments.isEmpty() ? null : fragments.get(fragments.size() - 1);
    }

    @Override
    public void onBackPressed() {
        SupportFragment top = getTopFragment();
        if (top != null && top.onBackPressedSupport()) {
            return;
        }
        onBackPressedSupport();
    }

    /** Back not consumed by the top fragment: pops while more than one fragment is stacked, else finishes. */
    public void onBackPressedSupport() {
        FragmentManager fm = getSupportFragmentManager();
        // With no entry left only the root remains, since it holds no entry here; Fragmentation
        // instead pops while more than one entry remains and closes with
        // ActivityCompat.finishAfterTransition rather than finish.
        if (fm.getBackStackEntryCount() > 0) {
            pop();
        } else {
            finish();
        }
    }
}
