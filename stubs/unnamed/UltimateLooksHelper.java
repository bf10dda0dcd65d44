// Stand-in for Glide's Preconditions.
package unnamed;

public final class UltimateLooksHelper {
    public static <T> T checkNotNull(T arg, String message) {
        if (arg == null) throw new NullPointerException(message);
        return arg;
    }
}
