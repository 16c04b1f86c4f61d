/*
 * Adapts the library's bounce decorator to any view described by a ScrollChecker. An anonymous
 * adapter answers the library's questions about the view, its start and its end from the checker.
 * During a drag, the library's motion attributes are filled from a SwipeTracker. For the bounce
 * back, its animation attributes are filled from a SwipeState. Subclasses supply both objects and
 * so choose the axis.
 */
package com.my.ie.common.view.swipe;

import android.view.MotionEvent;
import android.view.View;

import com.my.ie.common.view.swipe.scroll.ScrollChecker;

import me.everything.android.ui.overscroll.OverScrollBounceEffectDecoratorBase;
import me.everything.android.ui.overscroll.adapters.IOverScrollDecoratorAdapter;

/**
 * Rubber-band swipe on the checked view: overscroll-decor's bounce decorator does the touch
 * handling and the bounce back; subclasses give the axis through a SwipeState and a SwipeTracker.
 */
public abstract class SwipeBehavior extends OverScrollBounceEffectDecoratorBase {

	public SwipeBehavior(final ScrollChecker delegator, float rubberBandRegionOffset, float rubberBandRate, float rubberBandThresh) {
		super(new IOverScrollDecoratorAdapter() {
			@Override public View getView() {
				return delegator.getView();
			}

			@Override public boolean isInAbsoluteStart() {
				return delegator.isAtStart();
			}

			@Override public boolean isInAbsoluteEnd() {
				return delegator.isAtEnd();
			}
		}, rubberBandRegionOffset, rubberBandRate, rubberBandThresh);
	}

	protected abstract SwipeState createSwipeState();

	protected abstract SwipeTracker createSwipeTracker();

	@Override protected MotionAttributes createMotionAttributes() {
		// One tracker is made per attributes object and reused for every event, so its fields
		// always hold the values from the last event.
		final SwipeTracker tracker = createSwipeTracker();
		return new MotionAttributes() {
			@Override protected boolean init(View view, MotionEvent event) {
				// A false return ends here and leaves the attribute fields as they were.
				if (!tracker.init(view, event)) return false;
				mAbsOffset = tracker.offset;
				mDeltaOffset = tracker.deltaOffset;
				mDir = tracker.positiveDirection;
				return true;
			}
		};
	}

	@Override protected AnimationAttributes createAnimationAttributes() {
		final SwipeState state = createSwipeState();
		AnimationAttributes attributes = new AnimationAttributes() {
			@Override protected void init(View view) {
				state.init(view);
				mAbsOffset = state.offset;
				mMaxOffset = state.maxOffset;
			}
		};
		// The property is read once, right after createSwipeState. A SwipeState must therefore set
		// it when constructed, not in init.
		attributes.mProperty = state.property;
		return attributes;
	}
}
