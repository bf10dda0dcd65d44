/*
 * Adds only a constructor that passes the activity to DismissRunnable.
 */
package unnamed;

/**
 * Dismisses the activity's progress dialog, as DismissRunnable does.
 */
public class UiRunnable extends DismissRunnable {
    public UiRunnable(BaseActivity activity) {
        super(activity);
    }
}
