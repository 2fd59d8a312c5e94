// Stand-in for androidx.core.app.ActivityCompat (made-up name app.permissions.PermissionUtils), over Activity.requestPermissions.
package app.permissions;

import android.app.Activity;

public class PermissionUtils {

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
