/*
 * Three void hooks, so implementers can react to a popup step but cannot veto it.
 */
package unnamed;

/**
 * The steps a popup goes through: prepared, about to show, about to dismiss.
 */
public interface PopupLifecycle {
    void onPrepare();

    void onBeforeShow();

    void onBeforeDismiss();
}
