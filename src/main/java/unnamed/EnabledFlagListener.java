/*
 * Sets the shared Flags.enabled to true when enabled; never resets it.
 */
package unnamed;

public final class EnabledFlagListener implements BooleanListener {

    @Override
    public void onEnabled(boolean enabled) {
        if (enabled) {
            Flags.enabled = true;
        }
    }
}
