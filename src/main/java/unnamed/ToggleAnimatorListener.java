package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.brarotro.rotatecamera.ackpqwzvy.MbpGsnJjcPhotosActivity;

/** Hides the picker's overlay once the folder panel has slid away. */
public class ToggleAnimatorListener extends AnimatorListenerAdapter {
    public final MbpGsnJjcPhotosActivity activity;

    public ToggleAnimatorListener(MbpGsnJjcPhotosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        MbpGsnJjcPhotosActivity.getOverlay(activity).setVisibility(View.GONE);
    }
}
