package unnamed;

public class RefreshRunnable implements Runnable {
    public final BaseActivity3 activity;

    public RefreshRunnable(BaseActivity3 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showLoading();
    }
}
