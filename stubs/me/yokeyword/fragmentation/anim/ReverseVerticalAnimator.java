// Not in Fragmentation: the app names it in the library's anim package. DefaultVerticalAnimator
// mirrored: a started fragment comes down from the top; a pop lifts it back up.
package me.yokeyword.fragmentation.anim;

public class ReverseVerticalAnimator extends FragmentAnimator {
    public ReverseVerticalAnimator() {
        super(new float[]{0, 0, -1, 0}, new float[]{0, 0, 0, 0}, new float[]{0, 0, 0, 0}, new float[]{0, 0, 0, -1});
    }
}
