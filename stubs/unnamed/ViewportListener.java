// Stand-in for the chart library's viewport change listener.
package unnamed;

import lecho.lib.hellocharts.model.Viewport;

public interface ViewportListener {
    void onViewportChanged(Viewport viewport);
}
