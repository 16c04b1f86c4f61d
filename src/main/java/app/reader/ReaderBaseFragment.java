/*
 * Abstract base for paged reader screens that turns horizontal swipes, overscroll at a list's
 * edges and pinch zoom into page changes and a stored text scale. onCreate reads the page index
 * and animation flag from the arguments that Companion.createArguments builds, and it loads the
 * saved scale. When isListEnabled is true, onViewCreated wires gestures to the first list,
 * recycler or scroll view under the root. A RecyclerView gets an overscroll decorator, and any
 * other target gets a TouchListener that feeds the fling and scale detectors. Subclasses supply
 * the items and the showNextPage and showPreviousPage actions that swipes and overscrolls end in,
 * and they receive scale changes through onAlpha.
 */
package app.reader;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import app.prefs.PrayPrefs;

import com.my.ie.common.base.AlphaCallback;
import com.my.ie.common.base.BaseMenuFragment;
import com.my.ie.common.view.swipe.OverScrollDecor;
import com.my.ie.common.view.swipe.OverScrollDecorHelper;
import com.my.ie.common.view.swipe.OverScrollListener;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

import me.everything.android.ui.overscroll.IOverScrollState;
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.DefaultVerticalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;
import me.yokeyword.fragmentation.anim.ReverseHorizontalAnimator;

/**
 * Reader fragment base
 */
abstract public class ReaderBaseFragment extends BaseMenuFragment implements AlphaCallback
{
    /**
     * Single shared instance through which other classes read the keys and modes and build
     * arguments.
     */
    public static final Companion COMPANION = new Companion(null);
    private static final int MODE_DEFAULT;
    private static int MODE_HORIZONTAL;
    private static int MODE_REVERSE;
    private static int SWIPE_DISTANCE_PX;
    private static int SWIPE_TIME_MS;
    private static String KEY_INDEX;
    private static String KEY_FLAG;
    private static String KEY_EXTRA_DATA;
    /**
     * Chosen transition style, one of the MODE_ values. onCreate sets it from the arguments, and
     * onCreateFragmentAnimator reads it.
     */
    private int animMode;
    /**
     * Current page position. It is 1 when no arguments carry an index, and subclasses move it
     * through setPageIndex.
     */
    private int pageIndex;
    /**
     * Text zoom factor, which the pinch handler clamps to 0.75..1.25. It is loaded from PrayPrefs
     * in onCreate and saved back when a pinch ends.
     */
    private float textScale;
    private ScaleGestureDetector.OnScaleGestureListener scaleListener;
    private GestureDetector.OnGestureListener gestureListener;

    static
    {
        MODE_DEFAULT = 0;
        MODE_HORIZONTAL = 1;
        MODE_REVERSE = 2;
        SWIPE_DISTANCE_PX = 150;
        SWIPE_TIME_MS = 200;
        KEY_INDEX = "index";
        KEY_FLAG = "flag";
        KEY_EXTRA_DATA = "extra_data";
    }

    /**
     * Builds both gesture listeners once per fragment. They are inner classes of this instance, so
     * they read and write its textScale and call its page methods.
     */
    public ReaderBaseFragment()
    {
        this.animMode = MODE_DEFAULT;
        this.textScale = 1.0F;
        this.scaleListener = new ScaleGestureDetector.OnScaleGestureListener()
        {
            @Override
            public boolean onScale(ScaleGestureDetector scaleGestureDetector)
            {
                Intrinsics.checkParameterIsNotNull(scaleGestureDetector, "scaleGestureDetector");
                // The scale is multiplicative. From 1.2, a factor of 1.1 gives 1.32, which the
                // checks below clamp to 1.25; from 0.8, a factor of 0.9 gives 0.72, which is
                // raised to 0.75.
                ReaderBaseFragment.this.textScale *= scaleGestureDetector.getScaleFactor();
                if (ReaderBaseFragment.this.textScale < 0.75F)
                {
                    ReaderBaseFragment.this.textScale = 0.75F;
                }

                if (ReaderBaseFragment.this.textScale > 1.25)
                {
                    ReaderBaseFragment.this.textScale = 1.25F;
                }

                // The clamped value goes to onAlpha on every pinch step, but it is written to
                // storage only once, in onScaleEnd.
                ReaderBaseFragment.this.onAlpha(ReaderBaseFragment.this.textScale);
                ReaderBaseFragment.this.log("pinch: " + ReaderBaseFragment.this.textScale);
                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector)
            {
                Intrinsics.checkParameterIsNotNull(scaleGestureDetector, "scaleGestureDetector");
                // Returning true lets the detector go on delivering onScale for this gesture.
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector scaleGestureDetector)
            {
                Intrinsics.checkParameterIsNotNull(scaleGestureDetector, "scaleGestureDetector");
                ReaderBaseFragment.this.log("pinch end");
                PrayPrefs storage = ReaderBaseFragment.this.mGeneralStorage;
                Intrinsics.checkExpressionValueIsNotNull(storage, "mGeneralStorage");
                // Saved here and read back in onCreate, so a later instance of the fragment starts
                // at the last pinched scale.
                storage.setTextSizeChange(ReaderBaseFragment.this.textScale);
            }
        };
        this.gestureListener = new GestureDetector.OnGestureListener()
        {
            @Override
            public boolean onDown(MotionEvent motionEvent)
            {
                Intrinsics.checkParameterIsNotNull(motionEvent, "motionEvent");
                return false;
            }

            @Override
            public void onLongPress(MotionEvent motionEvent)
            {
                Intrinsics.checkParameterIsNotNull(motionEvent, "motionEvent");
            }

            @Override
            public boolean onFling(MotionEvent motionEventFrom, MotionEvent motionEventTo, float velocityX, float velocityY)
            {
                ReaderBaseFragment.this.log("onFling");
                // If either event is null, the fling is ignored.
                if (motionEventFrom != null && motionEventTo != null)
                {
                    // Flings that move more vertically than horizontally are left alone, for
                    // example dy 120 against dx 90.
                    if (Math.abs(motionEventFrom.getY() - motionEventTo.getY()) > Math.abs(motionEventFrom.getX() - motionEventTo.getX()))
                    {
                        return false;
                    }

                    // Only swipes shorter than SWIPE_TIME_MS count. Trace: x goes from 400 to 200
                    // in 120 ms with dy 30, which passes both tests, and 400 minus 200 is 200,
                    // above 150, so the next page is shown. Going from 200 to 400 shows the
                    // previous page.
                    if (motionEventTo.getEventTime() - motionEventFrom.getEventTime() < ReaderBaseFragment.COMPANION.getSWIPE_TIME_MS())
                    {
                        if (motionEventFrom.getX() - motionEventTo.getX() > ReaderBaseFragment.COMPANION.getSWIPE_DISTANCE_PX())
                        {
                            ReaderBaseFragment.this.showNextPage();
                        }

                        if (motionEventTo.getX() - motionEventFrom.getX() > ReaderBaseFragment.COMPANION.getSWIPE_DISTANCE_PX())
                        {
                            ReaderBaseFragment.this.showPreviousPage();
                        }
                    }
                }

                // Returns false whether or not a page changed.
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1)
            {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent motionEvent)
            {
                Intrinsics.checkParameterIsNotNull(motionEvent, "motionEvent");
            }

            @Override
            public boolean onSingleTapUp(MotionEvent motionEvent)
            {
                Intrinsics.checkParameterIsNotNull(motionEvent, "motionEvent");
                return false;
            }
        };
    }

    /**
     * Apply touch listeners
     */
    private void applyTouchListeners(View view)
    {
        // Both detectors use the hosting activity as their context.
        GestureDetector gestureDetector = new GestureDetector(this.getActivity(), this.gestureListener);
        ScaleGestureDetector scaleDetector = new ScaleGestureDetector(this.getActivity(), this.scaleListener);
        if (view != null)
        {
            // Gestures go to the first list, recycler or scroll view found under the root. If
            // there is none, the root view itself gets them.
            View listView = this.findListView(view);
            if (listView == null)
            {
                this.log("ListView not found");
            }
            else
            {
                this.log("ListView found");
                view = listView;
            }
            // A RecyclerView turns pages through overscroll bounce-back instead of touch
            // detection, so its fling and pinch handling is not installed.
            if (view instanceof RecyclerView)
            {
                OverScrollDecorHelper.attach((RecyclerView) view, 0).setUpdateListener(new OverScrollListener()
                {
                    // State seen on the previous update, starting at -1. The next call compares
                    // against it to tell entering bounce-back from staying in it.
                    private int lastState = -1;

                    @Override
                    public void onOverScrollUpdate(OverScrollDecor decor, int state, float offset)
                    {
                        Intrinsics.checkParameterIsNotNull(decor, "decor");
                        ReaderBaseFragment.this.log("overscroll : " + offset + ", " + state);
                        // Acts only on the update that enters STATE_BOUNCE_BACK, not on later
                        // updates that stay there. As a result, one overscroll turns at most one
                        // page: offset above 80 turns back, below -80 turns forward.
                        if (state == IOverScrollState.STATE_BOUNCE_BACK && this.lastState != IOverScrollState.STATE_BOUNCE_BACK)
                        {
                            if (offset > 80)
                            {
                                ReaderBaseFragment.this.showPreviousPage();
                            }

                            if (offset < -80)
                            {
                                ReaderBaseFragment.this.showNextPage();
                            }
                        }

                        this.lastState = state;
                    }
                });
            }
            else
            {
                // Any other target, including a ListView or ScrollView, gets the listener that
                // feeds the fling and scale detectors.
                view.setOnTouchListener(new TouchListener(scaleDetector, gestureDetector));
            }
        }
    }

    /**
     * Find the first list, recycler or scroll view in the hierarchy
     */
    private View findListView(View view)
    {
        // Searches depth-first, testing the view itself before its children and the children in
        // index order. A FrameLayout holding a ScrollView and then a RecyclerView therefore yields
        // the ScrollView.
        if (view instanceof ListView)
        {
            return view;
        }
        if (view instanceof RecyclerView)
        {
            return view;
        }
        if (view instanceof ScrollView)
        {
            return view;
        }
        if (view instanceof ViewGroup)
        {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int childIndex = 0; childIndex < childCount; childIndex++)
            {
                View child = viewGroup.getChildAt(childIndex);
                Intrinsics.checkExpressionValueIsNotNull(child, "child");
                View result = findListView(child);
                if (result != null)
                {
                    return result;
                }
            }
        }

        // Reached for a non-container view of another type, or for a container with no match
        // anywhere below it. The caller then falls back to the root.
        return null;
    }

    /**
     * On create animator
     */
    @Override
    protected FragmentAnimator onCreateFragmentAnimator()
    {
        // MODE_HORIZONTAL and MODE_REVERSE pick horizontal animators. MODE_DEFAULT and any unknown
        // flag value, such as 5, fall through to the vertical one.
        if (animMode == MODE_HORIZONTAL)
        {
            return new DefaultHorizontalAnimator();
        }
        else
        {
            return animMode == MODE_REVERSE ? new ReverseHorizontalAnimator() : new DefaultVerticalAnimator();
        }
    }

    /**
     * On destroy view
     */
    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // The cache is cleared after the superclass has handled the view's destruction.
        clearCache();
    }

    /**
     * get page items
     */
    protected abstract List<Object> getItems();

    /**
     * Check if list enabled
     */
    protected abstract boolean isListEnabled();

    /**
     * Show next page
     */
    public abstract void showNextPage();

    /**
     * Show previous page
     */
    public abstract void showPreviousPage();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Gesture wiring is opt-in: a subclass whose isListEnabled returns false gets no swipe,
        // overscroll or pinch handling.
        if (isListEnabled())
        {
            applyTouchListeners(view);
        }
    }

    /**
     * On create
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        Bundle arguments = getArguments();
        // Arguments are read before super.onCreate, so both fields are already set while the
        // superclass runs. With no arguments, the page index is 1, not 0, and the mode is
        // MODE_DEFAULT.
        pageIndex = arguments != null ? arguments.getInt(KEY_INDEX, 1) : 1;
        animMode = arguments != null ? arguments.getInt(KEY_FLAG, MODE_DEFAULT) : MODE_DEFAULT;
        super.onCreate(savedInstanceState);
        PrayPrefs storage = mGeneralStorage;
        Intrinsics.checkExpressionValueIsNotNull(storage, "mGeneralStorage");
        // Storage is read only after super.onCreate; if mGeneralStorage is still null, the
        // Intrinsics check throws. The stored value is used as is, without the 0.75 to 1.25 clamp.
        textScale = storage.getTextSizeChange();
    }

    protected final int getAnimMode()
    {
        return animMode;
    }

    protected final int getPageIndex()
    {
        return pageIndex;
    }

    protected final void setPageIndex(int i)
    {
        pageIndex = i;
    }

    /**
     * Static-style accessors for the private constants, reached through COMPANION.
     */
    public static final class Companion
    {
        private Companion()
        {
        }

        public final String getINDEX_KEY()
        {
            return KEY_INDEX;
        }

        public final String getFLAG_KEY()
        {
            return KEY_FLAG;
        }

        public final String getEXTRA_DATA_KEY()
        {
            return KEY_EXTRA_DATA;
        }

        public final int getMODE_HORIZONTAL()
        {
            return MODE_HORIZONTAL;
        }

        public final int getMODE_DEFAULT()
        {
            return MODE_DEFAULT;
        }

        public final int getMODE_REVERSE()
        {
            return MODE_REVERSE;
        }

        public final int getSWIPE_TIME_MS()
        {
            return SWIPE_TIME_MS;
        }

        public final int getSWIPE_DISTANCE_PX()
        {
            return SWIPE_DISTANCE_PX;
        }

        /**
         * Builds the Bundle that onCreate reads: the list under extra_data, plus the index and
         * flag. A null list throws from the Intrinsics check, and a list whose class is not
         * Serializable fails the cast with ClassCastException.
         */
        public final Bundle createArguments(List<?> list, int index, int flag)
        {
            Intrinsics.checkParameterIsNotNull(list, "list");
            Bundle arguments = new Bundle();
            arguments.putSerializable(getEXTRA_DATA_KEY(), (Serializable) list);
            arguments.putInt(getINDEX_KEY(), index);
            arguments.putInt(getFLAG_KEY(), flag);
            return arguments;
        }

        /**
         * Ignores its marker argument and delegates to the private constructor; COMPANION is
         * created through it with null.
         */
        public Companion(DefaultConstructorMarker marker)
        {
            this();
        }
    }
}
