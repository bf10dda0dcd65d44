package unnamed;

public class DismissRunnable implements Runnable {
    public final BaseActivity dialog;

    /**
     * Creates a DismissRunnable
     * @param dialog activity whose progress dialog gets dismissed
     */
    public DismissRunnable(BaseActivity dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // Dismisses the progress dialog. As a Runnable, it can be posted to run later.
        BaseActivity.getProgressDialog(dialog).dismiss();
    }
}
