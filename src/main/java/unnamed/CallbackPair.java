/*
 * Bundles a primary and a secondary handler into one immutable listener object, keeping both
 * exactly as passed.
 */
package unnamed;

public final class CallbackPair implements CallbackSource.Listener {
    public final PrimaryHandler first;
    public final SecondaryHandler second;

    public CallbackPair(PrimaryHandler callback1, SecondaryHandler callback2) {
        this.first = callback1;
        this.second = callback2;
    }
}
