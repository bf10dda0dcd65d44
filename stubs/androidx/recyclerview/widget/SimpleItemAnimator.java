// Stand-in for AndroidX RecyclerView's SimpleItemAnimator: the RecyclerView stand-in does not animate, so this holds the flag.
package androidx.recyclerview.widget;

/**
 * Concrete here; AndroidX's SimpleItemAnimator is abstract.
 */
public class SimpleItemAnimator extends RecyclerView.ItemAnimator {
    public boolean supportsChangeAnimations = true;

    public void setSupportsChangeAnimations(boolean supports) {
        supportsChangeAnimations = supports;
    }
}
