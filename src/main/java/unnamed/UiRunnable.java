package unnamed;

public class UiRunnable implements Runnable {
    public final BaseActivity3 activity;

    public UiRunnable(BaseActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        BaseActivity3.getProgressDialog(activity).dismiss();
    }
}
