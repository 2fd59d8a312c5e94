package app.ftp;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

import idgen.IdStrings;

/**
 * Computes one device UUID per process and keeps it in prefs so later runs reuse the same value.
 */
public class DeviceUuid {
    /**
     * volatile is needed for the double-checked locking below so other threads never see a partly
     * built value.
     */
    public static volatile UUID deviceId;
    /**
     * Built on every construction, even when deviceId is already set.
     */
    public final String buildInfo =
        Build.BOARD +                // The name of the underlying board, like "goldfish".
        Build.BRAND +                // The consumer-visible brand with which the product/hardware will be associated, if any.
        Build.DEVICE +               // The name of the industrial design.
        Build.DISPLAY +              // A build ID string meant for displaying to the user
        Build.HOST +                 // Hostname.
        Build.ID +                   // Either a changelist number, or a label like "M4-rc20".
        Build.MANUFACTURER +         // The manufacturer of the product/hardware.
        Build.MODEL +                // The end-user-visible name for the end product.
        Build.PRODUCT +              // The name of the overall product.
        Build.TAGS +                 // Comma-separated tags describing the build, like "unsigned,debug".
        Build.TYPE +                 // The type of build, like "user" or "eng".
        Build.USER;                  // The user name of the build.

    public DeviceUuid(final Context context) {
        if (deviceId == null) {
            synchronized (DeviceUuid.class) {
                if (deviceId == null) {
                    final SharedPreferences prefs = context.getSharedPreferences("device_id.xml", Context.MODE_PRIVATE);
                    final String id = prefs.getString("device_id", null);

                    // A stored id wins over recomputing, so the UUID stays fixed even if the
                    // sources below change.
                    if (id != null) {
                        // Use the ids previously computed and stored in the prefs file
                        deviceId = UUID.fromString(id);
                    } else {
                        final String androidId = android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);

                        // Use the Android ID unless it's broken, in which case fall back on the serial,
                        // unless it's unknown, then fall back on the build info; the result is stored
                        // to a prefs file
                        try {
                            if (androidId != null && !"9774d56d682e549c".equals(androidId)) {
                                // nameUUIDFromBytes is deterministic, so the same source string
                                // always gives the same UUID.
                                deviceId = UUID.nameUUIDFromBytes(androidId.getBytes("UTF-8"));
                            } else {
                                final String serial = android.os.Build.SERIAL;
                                if (!"unknown".equals(serial)) {
                                    deviceId = UUID.nameUUIDFromBytes(serial.getBytes("UTF-8"));
                                }
                                else {
                                    deviceId = UUID.nameUUIDFromBytes(buildInfo.getBytes("UTF-8"));
                                }
                            }
                        } catch (UnsupportedEncodingException e) {
                            // UTF-8 is always supported, so this branch is not reached in
                            // practice. hashBuildInfo must return a string in UUID form, or
                            // fromString throws.
                            deviceId = UUID.fromString(hashBuildInfo());
                        }

                        // apply() writes in the background; deviceId is already set in memory.
                        prefs.edit().putString("device_id", deviceId.toString()).apply();
                    }
                }
            }
        }
    }

    // Converts the build info into a UUID string
    public final String hashBuildInfo() {
        return IdStrings.toUuidString(buildInfo);
    }
}
