// Not in Fragmentation: the app names it in the library's anim package. DefaultHorizontalAnimator
// mirrored: a started fragment comes in from the left; a pop leaves to the left.
package me.yokeyword.fragmentation.anim;

public class ReverseHorizontalAnimator extends FragmentAnimator {
    public ReverseHorizontalAnimator() {
        super(new float[]{-1, 0, 0, 0}, new float[]{0, 1, 0, 0}, new float[]{1, 0, 0, 0}, new float[]{0, -1, 0, 0});
    }
}
