/*
 * AspectRatio.of reduces a width and height to lowest terms and returns one shared instance per
 * reduced pair. parse reads "x:y" through the same path, and compareTo orders by the value of the
 * ratio.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class AspectRatioTest {
    @Test
    public void ofReducesAndCaches() {
        AspectRatio r = AspectRatio.of(1920, 1080);
        assertEquals("16:9", r.toString());
        // 32:18 reduces to 16:9 and so returns the very same cached object.
        assertSame(r, AspectRatio.of(32, 18));
        // The constructor skips reduction, and equality looks at the stored terms, so a built
        // 32:18 is not equal to 16:9.
        assertNotEquals(new AspectRatio(32, 18), r);
    }

    @Test
    public void parseReadsXColonY() {
        assertSame(AspectRatio.of(16, 9), AspectRatio.parse("32:18"));
        // Both a third part and a non-numeric part raise NumberFormatException.
        assertThrows(NumberFormatException.class, () -> AspectRatio.parse("4:3:1"));
        assertThrows(NumberFormatException.class, () -> AspectRatio.parse("4:x"));
    }

    @Test
    public void compareToOrdersByRatio() {
        // 16/9 is about 1.78 and 4/3 about 1.33, so compareTo returns exactly 1 and -1. A built
        // 4:3 compares 0 with the cached one.
        assertEquals(1, AspectRatio.of(16, 9).compareTo(AspectRatio.of(4, 3)));
        assertEquals(-1, AspectRatio.of(4, 3).compareTo(AspectRatio.of(16, 9)));
        assertEquals(0, AspectRatio.of(4, 3).compareTo(new AspectRatio(4, 3)));
    }
}
