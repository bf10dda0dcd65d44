package unnamed;

import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;

import lecho.lib.hellocharts.model.Viewport;

public class ChartViewportController {

    /**
     * The minimum viewport size is the max viewport size divided by this. A max width of 100
     * allows zooming in to width 5.
     */
    private static final float DEFAULT_MIN_SIZE_DIVISOR = 20;

    public int gestureCounter;
    public float minViewportWidth;
    public float minViewportHeight;
    public int gestureFlags;
    public float minSizeDivisor;
    public Rect contentRect;
    public Rect auxRect;
    public Rect tempRect;
    public Viewport currentViewport;
    public Viewport maxViewport;
    public ViewportListener listener;

    /**
     * Minimum sizes stay 0 until setMaximumViewport runs updateMinimumSizes, so before that no
     * zoom limit applies.
     */
    public ChartViewportController() {
        this.minSizeDivisor = DEFAULT_MIN_SIZE_DIVISOR;
        this.contentRect = new Rect();
        this.auxRect = new Rect();
        this.tempRect = new Rect();
        this.currentViewport = new Viewport();
        this.maxViewport = new Viewport();
        this.listener = new NoopViewportListener();
    }

    /**
     * Sets the current viewport
     *
     * @param viewport new viewport to set
     */
    public void setCurrentViewport(Viewport viewport) {
        // Copies values through constrainAndSetViewport, so the minimum size and max bounds apply
        // and the listener is notified. The passed object is not kept.
        constrainAndSetViewport(viewport.left, viewport.top, viewport.right, viewport.bottom);
    }

    /**
     * Retrieves the current viewport
     *
     * @return The current viewport
     */
    public Viewport getCurrentViewport() {
        return this.currentViewport;
    }

    /**
     * Sets the maximum viewport
     *
     * @param viewport viewport to set as the maximum viewport
     */
    public void setMaximumViewport(Viewport viewport) {
        this.maxViewport.set(viewport.left, viewport.top, viewport.right, viewport.bottom);
        // Must come after the bounds update, because the minimum sizes are derived from
        // maxViewport.
        updateMinimumSizes();
    }

    /**
     * Sets the point of origin of the viewport
     *
     * @param pointX The x component of the origin
     * @param pointY The y component of the origin
     */
    public void setViewportOrigin(float pointX, float pointY) {
        float viewportWidth = this.currentViewport.width();
        float viewportHeight = this.currentViewport.height();
        // Keeps the current size and clamps the origin inside maxViewport. With maxViewport.left
        // 0, maxViewport.right 100 and width 20, pointX 90 becomes 80.
        float left = Math.max(this.maxViewport.left, Math.min(pointX, (this.maxViewport.right - viewportWidth)));
        // Top is at least maxViewport.bottom plus the height, so top minus height never drops
        // below maxViewport.bottom.
        float top = Math.max(this.maxViewport.bottom + viewportHeight, Math.min(pointY, this.maxViewport.top));
        constrainAndSetViewport(left, top, (left + viewportWidth), (top - viewportHeight));
    }

    /**
     * Adjusts the {@code left}, {@code top}, {@code right} and {@code bottom} values if they
     * do not conform to the minimum size requirements. The adjusted values are later assigned to
     * the current viewport field. This method also checks if the values exceed the bounds
     * imposed by the max viewport field.
     *
     * @param left   the new left of the viewport, in axis values
     * @param top    the new top of the viewport, in axis values
     * @param right  the new right of the viewport, in axis values
     * @param bottom the new bottom of the viewport, in axis values
     */
    public void constrainAndSetViewport(float left, float top, float right, float bottom) {
        float width = right - left;
        float height = top - bottom;
        // Holds the horizontal minimum. It is replaced by the vertical one only inside the
        // vertical branch.
        float padding = this.minViewportWidth;

        // zoom out horizontally
        if (width < this.minViewportWidth) {
            // Grows from left to the minimum width, then slides back inside maxViewport if either
            // edge overshoots.
            right = left + padding;
            if (left < maxViewport.left) {
                left = maxViewport.left;
                right = left + padding;
            } else if (right > maxViewport.right) {
                right = maxViewport.right;
                left = right - padding;
            }
        }

        // zoom out vertically
        if (height < this.minViewportHeight) {
            padding = this.minViewportHeight;
            // Grows down from top to the minimum height, then slides back inside maxViewport.
            bottom = top - padding;
            if (top > maxViewport.top) {
                top = maxViewport.top;
                bottom = top - padding;
            } else if (bottom < maxViewport.bottom) {
                bottom = maxViewport.bottom;
                top = bottom + padding;
            }
        }

        // Final clamp to maxViewport. A request larger than the maximum is cut, not rejected.
        currentViewport.left = Math.max(this.maxViewport.left, left);
        currentViewport.top = Math.min(this.maxViewport.top, top);
        currentViewport.right = Math.min(this.maxViewport.right, right);
        currentViewport.bottom = Math.max(this.maxViewport.bottom, bottom);

        this.listener.onViewportChanged(this.currentViewport);
    }

    /**
     * Updates the domain values if the provided {@code pixelX} and {@code pixelY}
     * coordinates are contained with in the content rect. The domain x and y values are
     * updated into the dest param as a PointF
     *
     * @param pixelX the x pixel coordinate
     * @param pixelY the y pixel coordinate
     * @param dest   the destination point to save the viewport values in
     * @return true If the provided coordinates represent a point within the visible chart
     */
    public boolean pixelToViewport(float pixelX, float pixelY, PointF dest) {
        // Truncates to int only for the containment test. The mapping below uses the float values.
        if (!this.contentRect.contains((int) pixelX, (int) pixelY)) {
            return false;
        }

        float x = this.currentViewport.left;
        // With contentRect.left 0, width 200 and viewport width 10, pixelX 50 adds 2.5.
        x += this.currentViewport.width() * (pixelX - (float) this.contentRect.left) / (float) this.contentRect.width();

        float y = this.currentViewport.bottom;
        // The height is negated because pixel y grows downward. pixelY at contentRect.bottom maps
        // to currentViewport.bottom, and smaller pixelY gives larger values.
        y += this.currentViewport.height() * (pixelY - (float) this.contentRect.bottom) / (float) (-this.contentRect.height());

        dest.set(x, y);

        return true;
    }

    /**
     * Shrinks the content rect by the given amount on each side.
     */
    public void insetContentRect(int left, int top, int right, int bottom) {
        // Positive values shrink the rect and negative ones grow it. Each edge is adjusted on its
        // own.
        this.contentRect.left += left;
        this.contentRect.top += top;
        this.contentRect.right -= right;
        this.contentRect.bottom -= bottom;
    }

    /**
     * Returns the x pixel coordinate based on the provided x axis value {@code x} and the current
     * viewport object
     *
     * @param x domain axis point on the x axis
     * @return The x pixel coordinate
     */
    public float computePixelX(float x) {
        // Inverse of the x mapping in pixelToViewport. A zero viewport width gives Infinity or NaN
        // rather than an exception.
        float left = contentRect.left + contentRect.width() / currentViewport.width() * (x - currentViewport.left);
        return left;
    }

    /**
     * Returns the y pixel coordinate based on the provided y axis value {@code y} and the current
     * viewport object
     *
     * @param y domain axis point on the y axis
     * @return The y pixel coordinate
     */
    public float computePixelY(float y) {
        // Inverse of the y mapping in pixelToViewport. Larger y gives a smaller pixel value.
        float bottom = contentRect.bottom - contentRect.height() / currentViewport.height() * (y - currentViewport.bottom);
        return bottom;
    }

    /**
     * Stores in {@code point} the size, in pixels, that the maximum viewport takes at the
     * current zoom.
     *
     * @param point point to set the max pixel coords
     */
    public void computeMaxPixels(Point point) {
        // Scales by zoom: a max width of 100, current width 10 and 200 px of content give 2000 px.
        // Results are truncated to int.
        float maxPixelWidth = maxViewport.width() * this.contentRect.width() / currentViewport.width();
        float maxPixelHeight = maxViewport.height() * this.contentRect.height() / currentViewport.height();
        point.set((int) maxPixelWidth, (int) maxPixelHeight);
    }

    public void setChangeListener(ViewportListener viewportListener) {
        // A null listener is replaced by a no-op, so listener is never null.
        if (viewportListener != null) {
            this.listener = viewportListener;
        } else {
            this.listener = new NoopViewportListener();
        }
    }

    public final void updateMinimumSizes() {
        // Call after any change to maxViewport or minSizeDivisor. currentViewport is not
        // re-constrained here.
        this.minViewportWidth = this.maxViewport.width() / this.minSizeDivisor;
        this.minViewportHeight = this.maxViewport.height() / this.minSizeDivisor;
    }
}
