/*
 * Subclasses set property before use and fill offset and maxOffset in init. SwipeBehavior copies
 * all three into the library's animation attributes.
 */
package com.my.ie.common.view.swipe;

import android.util.Property;
import android.view.View;

/**
 * What the bounce-back animation works on: the animated property, the view's offset along it and
 * the largest offset.
 */
public abstract class SwipeState {
	public Property<View, Float> property;
	public float offset;
	public float maxOffset;

	protected abstract void init(View view);
}
