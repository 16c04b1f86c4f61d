/*
 * Subclasses TextView with the three standard constructors, each passing its arguments straight to
 * TextView, so both code and layout inflation can create it. It adds no behaviour of its own.
 */
package com.my.ie.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The TextView the layouts name for their styled labels; the font comes from the layout's attributes.
 */
public class FontTextView extends TextView {
    public FontTextView(Context context) {
        super(context);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
