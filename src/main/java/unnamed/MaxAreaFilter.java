package unnamed;

import androidx.annotation.NonNull;

/**
 * A size filter that enforces a maximum area (width * height).
 */
public final class MaxAreaFilter implements SizeFilter {

    public final int maxArea;

    public MaxAreaFilter(int maxArea) {
        this.maxArea = maxArea;
    }

    /**
     * The bound is inclusive: 1920x1080 (2073600) passes when maxArea is 2073600.
     */
    @Override
    public boolean accepts(@NonNull Size size) {
        return size.height * size.width <= maxArea;
    }
}
