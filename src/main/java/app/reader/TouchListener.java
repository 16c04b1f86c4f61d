/*
 * Routes a view's touch events to the pinch and gesture detectors that ReaderBaseFragment builds.
 */
package app.reader;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

final class TouchListener implements View.OnTouchListener
{
    final ScaleGestureDetector scaleDetector;
    final GestureDetector gestureDetector;

    TouchListener(ScaleGestureDetector scaleDetector, GestureDetector gestureDetector)
    {
        this.scaleDetector = scaleDetector;
        this.gestureDetector = gestureDetector;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event)
    {
        Intrinsics.checkExpressionValueIsNotNull(event, "motionEvent");
        // The scale detector sees only events with exactly two pointers, while the gesture
        // detector sees every event.
        if (event.getPointerCount() == 2)
        {
            this.scaleDetector.onTouchEvent(event);
        }

        this.gestureDetector.onTouchEvent(event);
        // Returning true consumes multi-touch events, so the view's own touch handling runs only
        // for single-pointer events.
        return event.getPointerCount() > 1;
    }
}
