package upload;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.work.ListenableWorker;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.yandex.disk.rest.json.Link;

import java.io.File;

import app.ftp.PhotoUtils;
import ru.velbetor.photowithgeotag.R;
import ru.velbetor.photowithgeotag.workers.UploadToYandexDriveWorker;

/**
 * Called once the Yandex folder is made sure of. On a new thread it fetches the upload link and
 * puts the file there; the result goes into worker.results[0] and the worker's latch is always
 * counted down.
 */
public final class YandexUploadCallback implements hh.Callback<Object> {
    public final UploadToYandexDriveWorker worker;
    public final lc.RestClient client;
    public final String remoteFile;
    public final String localPath;
    public final Context context;
    public final Bundle extras;
    public final SharedPreferences prefs;

    public YandexUploadCallback(UploadToYandexDriveWorker worker, lc.RestClient client, String remoteFile, String localPath,
                                Context context, Bundle extras, SharedPreferences prefs) {
        this.worker = worker;
        this.client = client;
        this.remoteFile = remoteFile;
        this.localPath = localPath;
        this.context = context;
        this.extras = extras;
        this.prefs = prefs;
    }

    @Override
    public final void a(hh.Call<Object> call, hh.Response<Object> response) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Link link = client.a(remoteFile, true);
                    client.b(link, true, new File(localPath), worker);
                    worker.results[0] = new ListenableWorker.Result.Success();
                    worker.latch.countDown();
                    if (prefs.getBoolean(context.getString(R.string.notif_pref), true))
                        PhotoUtils.showUploadNotification(context, null, 2, "");
                    FirebaseAnalytics.getInstance(context).logEvent("SUCCESSFUL_UPLOAD_YANDEX_DRIVE", extras);
                } catch (Exception e) {
                    // A failing notification or analytics step after the upload keeps the Success.
                    if (!(worker.results[0] instanceof ListenableWorker.Result.Success))
                        fail(e);
                }
            }
        }).start();
    }

    @Override
    public final void b(hh.Call<Object> call, Throwable t) {
        fail(t);
    }

    private void fail(Throwable t) {
        worker.results[0] = new ListenableWorker.Result.Failure();
        worker.latch.countDown();
        extras.putString("ERROR_MSG", t.getMessage());
        FirebaseAnalytics.getInstance(context).logEvent("FAIL_UPLOAD_YANDEX_DRIVE", extras);
    }
}
