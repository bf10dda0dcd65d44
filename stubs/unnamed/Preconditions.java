// Stand-in for Glide's Preconditions: argument checks.
package unnamed;

public final class Preconditions {
    public static <T> T checkNotNull(T arg, String message) {
        if (arg == null) throw new NullPointerException(message);
        return arg;
    }
}
