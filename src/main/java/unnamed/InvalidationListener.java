/*
 * Callbacks for changes to drawn paths and points, covering additions, updates tied to a drawing
 * view and removals, plus a request to redraw.
 */
package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface InvalidationListener {
    void onPathsAdded(@NotNull List<DrawPath> paths);

    void onPathsUpdated(@NotNull DrawingView pathToDrawingView, @NotNull List<DrawPath> paths);

    void onPathsRemoved(@NotNull List<DrawPath> paths);

    void onPointsAdded(@NotNull List<DrawPoint> points);

    void postInvalidate();
}
