// Stand-in for Fragmentation's DefaultVerticalAnimator: a started fragment rises from the bottom over
// the one below; a pop drops it back down.
package me.yokeyword.fragmentation.anim;

public class DefaultVerticalAnimator extends FragmentAnimator {
    public DefaultVerticalAnimator() {
        super(new float[]{0, 0, 1, 0}, new float[]{0, 0, 0, 0}, new float[]{0, 0, 0, 0}, new float[]{0, 0, 0, 1});
    }
}
