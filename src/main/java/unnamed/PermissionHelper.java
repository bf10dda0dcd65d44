package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {
    public static boolean hasPermissions(Context ctx, String... perms) {
        // Before Android 6 permissions are granted at install.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true;
        for (String p : perms)
            if (ctx.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) return false;
        return true;
    }

    public static void requestPermissions(Activity activity, String rationale, int requestCode, String... perms) {
        for (String p : perms) {
            if (activity.shouldShowRequestPermissionRationale(p)) {
                ToastUtils.show(rationale);
                break;
            }
        }
        activity.requestPermissions(perms, requestCode);
    }

    // A denied permission whose rationale is no longer shown was denied with "don't ask again".
    public static boolean somePermissionPermanentlyDenied(Activity activity, List<String> perms) {
        for (String p : perms)
            if (!activity.shouldShowRequestPermissionRationale(p)) return true;
        return false;
    }

    public static void handleResult(int requestCode, String[] permissions, int[] grantResults, Object receiver) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++)
            (grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
        if (!(receiver instanceof PermissionCallbacks)) return;
        PermissionCallbacks callbacks = (PermissionCallbacks) receiver;
        if (!granted.isEmpty()) callbacks.onPermissionsGranted(requestCode, granted);
        if (!denied.isEmpty()) callbacks.onPermissionsDenied(requestCode, denied);
    }
}
