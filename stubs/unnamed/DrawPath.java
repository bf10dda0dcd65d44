// Stand-in for a drawing library's path of strokes.
package unnamed;

public class DrawPath {
}
