/*
 * Pair of callbacks for a popup being shown and dismissed.
 */
package unnamed;

public interface ShowDismissListener {
    void onShow();

    void onDismiss();
}
