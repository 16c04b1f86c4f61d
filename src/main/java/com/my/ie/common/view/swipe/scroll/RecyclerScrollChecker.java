/*
 * Answers whether a RecyclerView is at its start or end edge, for swipe code that depends on
 * ScrollChecker. The constructor reads the layout manager's orientation once and picks a
 * horizontal or vertical edge checker. Each query then asks the view whether it can still scroll
 * in that direction, and the disabled flag forces both answers to false. A layout manager or
 * orientation changed after construction is not picked up.
 */
package com.my.ie.common.view.swipe.scroll;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * An implementation delegator for out-of-the-box support of {@link androidx.recyclerview.widget.RecyclerView}s
 */
public class RecyclerScrollChecker implements ScrollChecker {

	protected final RecyclerView recyclerView;
	protected final ScrollEdgeChecker checker;
	protected boolean disabled = false;

	protected interface ScrollEdgeChecker {

		boolean isAtEnd();

		boolean isAtStart();
	}

	/**
	 * @param rv tested instance of the recycler view (must be set to use a {@link androidx.recyclerview.widget.LinearLayoutManager}
	 *           or {@link androidx.recyclerview.widget.StaggeredGridLayoutManager}, otherwise
	 *           an exception would be thrown)
	 */
	public RecyclerScrollChecker(RecyclerView rv) {
		recyclerView = rv;
		// The layout manager must already be set. A null manager fails both instanceof tests and
		// reaches the exception.
		final RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();

		final int orientation;
		if (layoutManager instanceof LinearLayoutManager) {
			final LinearLayoutManager actualLayoutManager = (LinearLayoutManager) layoutManager;
			orientation = actualLayoutManager.getOrientation();
		} else if (layoutManager instanceof StaggeredGridLayoutManager) {
			final StaggeredGridLayoutManager actualLayoutManager = (StaggeredGridLayoutManager) layoutManager;
			orientation = actualLayoutManager.getOrientation();
		} else {
			throw new IllegalArgumentException("Recycler views with custom layout managers are not supported by this adapter out of the box."
					+ "Try implementing and providing an explicit 'impl' parameter to the other c'tors, or otherwise create a custom "
					+ "adapter subclass of your own.");
		}
		// Any orientation value other than HORIZONTAL is treated as vertical.
		if (orientation == RecyclerView.HORIZONTAL) {
			checker = new HorizontalChecker();
		} else {
			checker = new VerticalChecker();
		}
	}

	@Override public boolean isAtEnd() {
		// When disabled is set, both edges report false.
		return !disabled && checker.isAtEnd();
	}

	@Override public boolean isAtStart() {
		return !disabled && checker.isAtStart();
	}
	
	@Override public View getView() {
		return recyclerView;
	}

	protected class HorizontalChecker implements ScrollEdgeChecker {

		@Override public boolean isAtEnd() {
			// Direction 1 is toward the end. When the content fits without scrolling, both
			// isAtStart and isAtEnd return true.
			return !recyclerView.canScrollHorizontally(1);
		}

		@Override public boolean isAtStart() {
			return !recyclerView.canScrollHorizontally(-1);
		}
	}

	protected class VerticalChecker implements ScrollEdgeChecker {

		@Override public boolean isAtEnd() {
			// The same rule as the horizontal checker applies on the Y axis: not being able to
			// scroll toward positive values means the view is at the end.
			return !recyclerView.canScrollVertically(1);
		}

		@Override public boolean isAtStart() {
			return !recyclerView.canScrollVertically(-1);
		}
	}
}
