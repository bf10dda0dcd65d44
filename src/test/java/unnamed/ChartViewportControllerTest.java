/*
 * Exercises ChartViewportController against a maximum viewport of 0 to 100 on both axes and a 200
 * by 100 px content rect. It covers growing too-small viewports, clamping, moving the origin,
 * converting between pixels and values, and the change listener. Top is the larger y, so a
 * viewport is written left, top, right, bottom with top above bottom.
 */
package unnamed;

import static org.junit.Assert.*;

import android.graphics.Point;
import android.graphics.PointF;

import lecho.lib.hellocharts.model.Viewport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChartViewportControllerTest {
    private ChartViewportController c;

    private static Viewport vp(float l, float t, float r, float b) {
        Viewport v = new Viewport();
        v.set(l, t, r, b);
        return v;
    }

    private void assertVp(float l, float t, float r, float b) {
        Viewport v = c.getCurrentViewport();
        assertArrayEquals(new float[]{l, t, r, b}, new float[]{v.left, v.top, v.right, v.bottom}, 1e-4f);
    }

    @Before
    public void setUp() {
        c = new ChartViewportController();
        c.setMaximumViewport(vp(0, 100, 100, 0));
        c.contentRect.set(0, 0, 200, 100);
    }

    @Test
    public void tooSmallViewportGrowsToMaxSizeOverTwenty() {
        // The minimum width is the maximum width over twenty: 100 / 20 = 5.
        assertEquals(5f, c.minViewportWidth, 0f);
        // A 1 by 1 viewport grows to 5 by 5 while keeping its left and top: (10, 50) to (15, 45).
        c.setCurrentViewport(vp(10, 50, 11, 49));
        assertVp(10, 50, 15, 45);
        // At the edges the minimum size slides back inside the maximum viewport.
        c.setCurrentViewport(vp(98, 2, 99, 1));
        assertVp(95, 5, 100, 0);
    }

    @Test
    public void largerThanMaximumIsClampedAndInputNotKept() {
        Viewport big = vp(-10, 120, 150, -5);
        c.setCurrentViewport(big);
        // Anything outside the maximum is cut to it, and the stored viewport is a separate object
        // from the argument.
        assertVp(0, 100, 100, 0);
        assertNotSame(big, c.getCurrentViewport());
    }

    @Test
    public void originKeepsSizeAndStaysInside() {
        c.setCurrentViewport(vp(0, 10, 20, 0));
        // Width 20 from x 90 would end at 110, so it slides to 80..100; top 50 gives bottom 40.
        c.setViewportOrigin(90, 50);
        assertVp(80, 50, 100, 40);
        // Left -5 clamps to 0; top 3 would put bottom at -7, so the viewport moves up to top 10,
        // bottom 0.
        c.setViewportOrigin(-5, 3);
        assertVp(0, 10, 20, 0);
    }

    @Test
    public void pixelMappingBothWays() {
        // A 10 by 10 viewport over 200 by 100 px gives 20 px per unit in x and 10 in y. Pixel (50,
        // 25) maps to x = 50 / 20 = 2.5 and y = 10 - 25 / 10 = 7.5.
        c.setCurrentViewport(vp(0, 10, 10, 0));
        PointF p = new PointF(-1, -1);
        assertTrue(c.pixelToViewport(50, 25, p));
        assertEquals(2.5f, p.x, 1e-4f);
        assertEquals(7.5f, p.y, 1e-4f);
        assertEquals(50f, c.computePixelX(2.5f), 1e-4f);
        assertEquals(25f, c.computePixelY(7.5f), 1e-4f);
        // x 250 lies outside the 200 px rect, so the call returns false and leaves the point as it
        // was.
        assertFalse(c.pixelToViewport(250, 25, p));
        assertEquals(2.5f, p.x, 0f);
        Point max = new Point();
        // The full maximum viewport at the current scale: 100 units times 20 px is 2000 wide,
        // times 10 px is 1000 high.
        c.computeMaxPixels(max);
        assertEquals(new Point(2000, 1000), max);
        // Insets shrink the rect from each side: (0, 0, 200, 100) becomes (10, 20, 170, 60).
        c.insetContentRect(10, 20, 30, 40);
        assertEquals(new android.graphics.Rect(10, 20, 170, 60), c.contentRect);
    }

    @Test
    public void ownListenerHearsChangesAndNullMeansNone() {
        Viewport[] seen = new Viewport[1];
        c.setChangeListener(v -> seen[0] = v);
        c.setCurrentViewport(vp(0, 10, 10, 0));
        // The listener receives the same object that getCurrentViewport returns.
        assertSame(c.getCurrentViewport(), seen[0]);
        c.setChangeListener(null);
        // With the listener set to null, changes still apply and nothing is called.
        c.setViewportOrigin(5, 20);
        assertVp(5, 20, 15, 10);
    }
}
