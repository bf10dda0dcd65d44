// Stand-in for the chart library's listener that ignores viewport changes.
package unnamed;

import lecho.lib.hellocharts.model.Viewport;

public class NoopViewportListener implements ViewportListener {
    @Override
    public void onViewportChanged(Viewport viewport) {
    }
}
