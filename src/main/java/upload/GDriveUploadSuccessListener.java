/*
 * Completes a Drive upload from the file id it receives, following the same steps as the other two
 * Drive success listeners. It logs the id, may notify, and logs SUCCESSFUL_UPLOAD_GDRIVE with
 * device_id, which falls back to 0. The share-link step here is a ShareLinkRetryTask on a fresh
 * thread. results[0] becomes Success and doneLatch is counted down only as the final steps, and
 * the link work, running separately, never changes either.
 */
package upload;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.work.ListenableWorker;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.CountDownLatch;

import app.ftp.PhotoUtils;
import app.listeners.PhotoUploader;
import logging.ErrorLogger;
import ru.velbetor.photowithgeotag.R;

public final class GDriveUploadSuccessListener implements q6.OnSuccessListener {
    public final SharedPreferences prefs;
    public final Context context;
    public final PhotoUploader uploader;
    public final ListenableWorker.Result[] results;
    public final CountDownLatch doneLatch;

    public GDriveUploadSuccessListener(SharedPreferences prefs, Context context, PhotoUploader uploader, ListenableWorker.Result[] results, CountDownLatch doneLatch) {
        this.prefs = prefs;
        this.context = context;
        this.uploader = uploader;
        this.results = results;
        this.doneLatch = doneLatch;
    }

    @Override
    public final void c(Object o) {
        String fileId = (String) o;
        ErrorLogger.info("doWork: " + fileId);
        // The notification is skipped only when the preference is explicitly false, and it is
        // passed 0 and an empty text.
        if (prefs.getBoolean(context.getString(R.string.notif_pref), true))
            PhotoUtils.showUploadNotification(context, null, 0, "");
        Bundle bundle = new Bundle();
        bundle.putInt("device_id", prefs.getInt("device_id", 0));
        FirebaseAnalytics.getInstance(context).logEvent("SUCCESSFUL_UPLOAD_GDRIVE", bundle);
        (new Thread(new ShareLinkRetryTask(uploader, fileId, prefs, context))).start();
        ErrorLogger.info("UploadToGoogleDriveWorker: success");
        results[0] = new ListenableWorker.Result.Success();
        doneLatch.countDown();
    }
}
