/*
 * Sends the Drive view link for fileId once ShareLinkTask's permission call has succeeded, and
 * ignores the value passed to c. Sending needs both a stored non-empty API key and
 * send_to_web_dk_pref set to true. An unset key or preference means nothing leaves the device.
 */
package upload;

import android.content.Context;
import android.content.SharedPreferences;

import app.ftp.DeviceUuid;
import logging.ErrorLogger;
import ru.velbetor.photowithgeotag.R;
import tracking.ReferrerTracker;

public final class LinkReportListener implements q6.OnSuccessListener {
    public final SharedPreferences prefs;
    public final Context context;
    public final String fileId;

    public LinkReportListener(SharedPreferences prefs, Context context, String fileId) {
        this.prefs = prefs;
        this.context = context;
        this.fileId = fileId;
    }

    @Override
    public final void c(Object o) {
        ErrorLogger.info("GET LINK!: ");
        String apiKey = prefs.getString(context.getString(R.string.pref_api_key), "");
        boolean sendLinkEnabled = prefs.getBoolean(context.getString(R.string.send_to_web_dk_pref), false);
        if (!apiKey.isEmpty() && sendLinkEnabled) {
            // экземпляр создаётся до чтения DeviceUuid.deviceId
            new DeviceUuid(context);
            String deviceUuid = String.valueOf(DeviceUuid.deviceId);
            // The device id is passed as its String.valueOf text, and the link wraps fileId in a
            // Drive file view address.
            ReferrerTracker.sendLink(deviceUuid, "https://drive.google.com/file/d/" + fileId + "/view?usp=sharing", apiKey);
        }
    }
}
