// Stand-in for the Facebook login library's device-login dialog: a dialog showing a login view, started with a request.
package com.facebook.login;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

public class DeviceAuthDialog {
    public Dialog dialog;
    public Request request;

    // Builds the dialog's content view: the confirm step or the code step.
    public View initializeContentView(boolean confirm) {
        // A bare TextView here; the library inflates its login layout.
        TextView view = new TextView(dialog.getContext());
        view.setText(confirm ? "Confirm login" : "Enter the code");
        return view;
    }

    public static Dialog dialogOf(DeviceAuthDialog owner) {
        return owner.dialog;
    }

    public static Request requestOf(DeviceAuthDialog owner) {
        return owner.request;
    }

    // Starts the login flow with the request: keeps it and shows the dialog.
    public void startLogin(Request request) {
        this.request = request;
        dialog.show();
    }

    public static class Request {
    }
}
