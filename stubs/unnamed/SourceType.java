// Stand-in for an image library's source data type.
package unnamed;

public class SourceType {
}
