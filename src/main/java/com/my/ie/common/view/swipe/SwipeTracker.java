/*
 * Subclasses fill the three fields in init from a view and a touch event. SwipeBehavior copies
 * them into the library's motion attributes after each successful init.
 */
package com.my.ie.common.view.swipe;

import android.view.MotionEvent;
import android.view.View;

/**
 * One drag step: the view's offset, the drag delta and whether it points the positive way.
 */
public abstract class SwipeTracker {
	public float offset;
	public float deltaOffset;
	public boolean positiveDirection;

	/**
	 * @return false when no direction can be read from the event.
	 */
	public abstract boolean init(View view, MotionEvent event);
}
