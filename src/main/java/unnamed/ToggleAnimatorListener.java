/*
 * Animator listener that sets the picker's overlay to GONE when the animation ends. Android also
 * calls onAnimationEnd after a cancel, so a cancelled slide hides the overlay too.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.brarotro.rotatecamera.ackpqwzvy.PhotosActivity;

/** Hides the picker's overlay once the folder panel has slid away. */
public class ToggleAnimatorListener extends AnimatorListenerAdapter {
    public final PhotosActivity activity;

    public ToggleAnimatorListener(PhotosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        PhotosActivity.getOverlay(activity).setVisibility(View.GONE);
    }
}
