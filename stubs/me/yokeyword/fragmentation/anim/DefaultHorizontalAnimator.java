// Stand-in for Fragmentation's DefaultHorizontalAnimator: a started fragment comes in from the right
// and pushes the one below to the left; a pop reverses it.
package me.yokeyword.fragmentation.anim;

public class DefaultHorizontalAnimator extends FragmentAnimator {
    public DefaultHorizontalAnimator() {
        super(new float[]{1, 0, 0, 0}, new float[]{0, -1, 0, 0}, new float[]{-1, 0, 0, 0}, new float[]{0, 1, 0, 0});
    }
}
