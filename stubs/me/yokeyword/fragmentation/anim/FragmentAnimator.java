// Stand-in for Fragmentation (me.yokeyword.fragmentation.anim.FragmentAnimator): the four slides of a
// fragment's start and pop, built in code (the library's anim resources are not here).
package me.yokeyword.fragmentation.anim;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class FragmentAnimator {
    private static final long DURATION = 300;
    // Each slide is {fromX, toX, fromY, toY} in fractions of the fragment view's own size.
    private final float[] enter;
    private final float[] exit;
    private final float[] popEnter;
    private final float[] popExit;

    /**
     * Takes translate values here, unlike Fragmentation's FragmentAnimator, whose constructor
     * takes four anim resource ids.
     */
    protected FragmentAnimator(float[] enter, float[] exit, float[] popEnter, float[] popExit) {
        this.enter = enter;
        this.exit = exit;
        this.popEnter = popEnter;
        this.popExit = popExit;
    }

    /** The animation of a fragment shown (enter) or leaving (!enter) by a start (!pop) or a pop. */
    public Animation createAnimation(boolean enter, boolean pop) {
        float[] s = pop ? (enter ? popEnter : popExit) : (enter ? this.enter : exit);
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, s[0], Animation.RELATIVE_TO_SELF, s[1],
                Animation.RELATIVE_TO_SELF, s[2], Animation.RELATIVE_TO_SELF, s[3]);
        animation.setDuration(DURATION);
        return animation;
    }
}
