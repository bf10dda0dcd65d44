package unnamed;

import com.facebook.share.internal.DeviceShareDialogFragment;

/**
 * Dismisses the dialog obtained through dialogOf for the held fragment, whenever this runnable is
 * run.
 */
public class DismissDialogRunnable implements Runnable {
    public final DeviceShareDialogFragment fragment;

    public DismissDialogRunnable(DeviceShareDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Dismissal is deferred until this runnable is actually executed.
        DeviceShareDialogFragment.dialogOf(this.fragment).dismiss();
    }
}
