package app.view.transition;

import android.view.View;

import androidx.core.util.Pair;

import java.util.List;

/**
 * Plain holder; fields are package-private, so only code in app.view.transition sets them.
 */
public class TransitionState {

    //shared element views, each with a name
    List<Pair<View, String>> sharedElements;

    //source view props
    String transitionName;
    String transitionType;
    int left;
    int top;
    int right;
    int bottom;
    int width;
    int height;
}
