// Stand-in for a drawing library's single drawn point.
package unnamed;

public class DrawPoint {
}
