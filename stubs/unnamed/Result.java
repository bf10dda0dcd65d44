// Stand-in for a library's result and its entry type.
package unnamed;

public class Result {
    public static class ResultEntry {
    }
}
