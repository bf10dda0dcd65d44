// Stand-in for a drawing library's drawing view.
package unnamed;

public class DrawingView {
}
