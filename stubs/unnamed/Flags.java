// Stand-in for a library's feature flags.
package unnamed;

public class Flags {
    public static boolean enabled;
}
