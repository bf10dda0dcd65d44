/*
 * Image-request target that puts the loaded bitmap into the puzzle activity's preview and then
 * makes the preview visible. The picture is set before the view is shown, so this path never shows
 * the preview empty.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.brarotro.rotatecamera.ackpqwzvy.PuzzleActivity;

/**
 * Shows the puzzle's start image, loaded screen-width square, as the canvas picture.
 */
public class PuzzleImageTarget implements ImageRequestBuilder.Target<Bitmap> {
    public final PuzzleActivity activity;

    public PuzzleImageTarget(PuzzleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReady(Bitmap bitmap) {
        activity.preview.setImageBitmap(bitmap);
        activity.preview.setVisibility(View.VISIBLE);
    }
}
