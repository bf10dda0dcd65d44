package unnamed;

public class DismissRunnable implements Runnable {
    public final BaseActivity3 dialog;

    /**
     * Creates a DismissRunnable
     * @param dialog activity whose progress dialog gets dismissed
     */
    public DismissRunnable(BaseActivity3 dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // Dismisses the progress dialog. As a Runnable, it can be posted to run later.
        BaseActivity3.getProgressDialog(dialog).dismiss();
    }
}
