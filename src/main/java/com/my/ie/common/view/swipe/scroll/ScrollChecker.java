package com.my.ie.common.view.swipe.scroll;

import android.view.View;

/**
 * For providing delegation for view and edge checking
 */
public interface ScrollChecker {

	/**
	 * @return true if the user scrolled to the 'end' of the items of the viewport
	 */
	boolean isAtEnd();

	/**
	 * @return true if the user scrolled to the 'head' of the items of the viewport
	 */
	boolean isAtStart();
	
	/**
	 * The view whose scroll edges are reported.
	 */
	View getView();
}
