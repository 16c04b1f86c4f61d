/*
 * Specializes SwipeBehavior for vertical drags by supplying Y-axis translation, a state that reads
 * TRANSLATION_Y and the view height, and a tracker that accepts only mostly-vertical moves.
 */
package com.my.ie.common.view.swipe;

import android.view.MotionEvent;
import android.view.View;

import com.my.ie.common.view.swipe.scroll.ScrollChecker;

/**
 * Swipe behavior that moves the view along the Y axis.
 */
public class VerticalSwipeBehavior extends SwipeBehavior {

	public VerticalSwipeBehavior(ScrollChecker scrollChecker) {
		// Defaults: rubber-band rate 3, threshold 1 and region offset -2.
		this(scrollChecker, 3f, 1f, -2f);
	}

	public VerticalSwipeBehavior(ScrollChecker delegator, float rubberBandRate, final float rubberBandThresh, final float rubberBandRegionOffset) {
		// The parameter order differs from super: the region offset is passed first, then the
		// rate, then the threshold.
		super(delegator, rubberBandRegionOffset, rubberBandRate, rubberBandThresh);
	}

	@Override protected void translateView(View v, float offset) {
		v.setTranslationY(offset);
	}

	@Override protected void translateViewAndEvent(View v, float offset, MotionEvent event) {
		v.setTranslationY(offset);
		// The new Y equals y + (offset - y) = offset, so after this call pointer 0 reports Y equal
		// to the view's translation.
		event.offsetLocation(0, offset - event.getY(0));
	}

	@Override protected SwipeState createSwipeState() {
		return new VerticalSwipeState();
	}

	@Override protected SwipeTracker createSwipeTracker() {
		return new VerticalSwipeTracker();
	}

	protected static class VerticalSwipeState extends SwipeState {

		public VerticalSwipeState() {
			property = View.TRANSLATION_Y;
		}

		@Override protected void init(View view) {
			offset = view.getTranslationY();
			// The full view height is the largest offset.
			maxOffset = view.getHeight();
		}
	}

	protected static class VerticalSwipeTracker extends SwipeTracker {

		@Override public boolean init(View view, MotionEvent event) {
			// With no historical sample, no drag delta can be computed.
			if (event.getHistorySize() == 0) return false;
			final float rawDragDiffY = event.getY(0) - event.getHistoricalY(0, 0);
			// A move is rejected when horizontal travel exceeds vertical travel, and accepted when
			// they are equal. Example: dx 5 and dy -3 returns false.
			if (Math.abs(event.getX(0) - event.getHistoricalX(0, 0)) > Math.abs(rawDragDiffY)) return false;
			offset = view.getTranslationY();
			deltaOffset = rawDragDiffY;
			positiveDirection = deltaOffset > 0;
			return true;
		}
	}
}
