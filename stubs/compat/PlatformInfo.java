// Stand-in for a platform version holder: the device's API level.
package compat;

import android.os.Build;

public final class PlatformInfo {
    public static final int level = Build.VERSION.SDK_INT;
}
