// Stand-in for a library's feature-flag callback.
package unnamed;

public interface BooleanListener {
    void onEnabled(boolean enabled);
}
