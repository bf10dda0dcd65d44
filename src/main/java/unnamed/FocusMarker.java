/*
 * On each focus start, centres a white ring on the tapped point and fades it out. One view is
 * reused, and it is added to the parent on the first call.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

/** The ring the camera view shows where a tap starts auto focus; it fades out after. */
public class FocusMarker {
    public View ring;

    public void onAutoFocusStart(ViewGroup parent, PointF point) {
        // 64 dp, so a density of 3 gives a 192 px ring with an 8 px stroke.
        int size = (int) (64 * parent.getResources().getDisplayMetrics().density);
        if (ring == null) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setStroke(Math.max(1, size / 24), Color.WHITE);
            ring = new View(parent.getContext());
            ring.setBackground(circle);
            parent.addView(ring, size, size);
        }
        // Half the size is subtracted so that the ring is centred on the tap.
        ring.setX(point.x - size / 2f);
        ring.setY(point.y - size / 2f);
        // Alpha goes back to 1 before the fade starts, so a new tap during a fade shows the ring
        // fully again.
        ring.setAlpha(1f);
        ring.animate().alpha(0f).setStartDelay(500).setDuration(300);
    }
}
