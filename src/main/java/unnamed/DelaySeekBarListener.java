/*
 * Keeps the label next to the GIF delay seek bar current. On every progress change, whether from
 * the user or from code, it reads GifActivity's frame delay and writes it with an " ms" suffix.
 */
package unnamed;

import android.widget.SeekBar;

import com.brarotro.rotatecamera.ackpqwzvy.GifActivity;

/** Shows the frame delay that the seek bar's position gives. */
public class DelaySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final GifActivity activity;

    public DelaySeekBarListener(GifActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The progress argument is ignored; the value comes from getFrameDelay, the same call
        // GifEncodeTask uses when it encodes.
        GifActivity.getProgressText(activity).setText(GifActivity.getFrameDelay(activity) + " ms");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
