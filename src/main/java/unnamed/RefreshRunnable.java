/*
 * Runnable that calls the activity's showLoading when run, so the call can be posted.
 */
package unnamed;

public class RefreshRunnable implements Runnable {
    public final BaseActivity activity;

    public RefreshRunnable(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showLoading();
    }
}
