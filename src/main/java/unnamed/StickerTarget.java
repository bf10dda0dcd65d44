/*
 * Image-request target that passes each loaded bitmap straight to the puzzle activity's
 * addBitmapSticker, with no scaling or checks of its own.
 */
package unnamed;

import android.graphics.Bitmap;

import com.brarotro.rotatecamera.ackpqwzvy.PuzzleActivity;

/**
 * Turns a picked, loaded image into a sticker on the puzzle canvas.
 */
public class StickerTarget implements ImageRequestBuilder.Target<Bitmap> {
    public final PuzzleActivity activity;

    public StickerTarget(PuzzleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReady(Bitmap bitmap) {
        activity.addBitmapSticker(bitmap);
    }
}
