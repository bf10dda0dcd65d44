package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.facebook.login.DeviceAuthDialog;

/**
 * Resets the device login dialog's content and restarts its flow when a dialog button is pressed.
 */
public class DeviceAuthDialogClickListener implements DialogInterface.OnClickListener {
    public final DeviceAuthDialog dialog;

    /**
     * Creates a click listener that resets the dialog content and restarts the login.
     * @param dialog DeviceAuthDialog to act on
     */
    public DeviceAuthDialogClickListener(DeviceAuthDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int actionId) {
        // The new view is built and set as content before startLogin runs, so the restart happens
        // with the fresh view in place.
        View dialogView = dialog.initializeContentView(false);
        DeviceAuthDialog.dialogOf(dialog).setContentView(dialogView);
        dialog.startLogin(DeviceAuthDialog.requestOf(dialog));
    }
}
