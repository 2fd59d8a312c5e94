/*
 * Uploads one local file to Yandex Disk and records the outcome in worker.results[0] and
 * worker.latch. run always builds a YandexApi client, but uses it only when the token is
 * non-empty. In that case it asks for an upload link for yandexFolder and hands a
 * YandexUploadCallback to e0, leaving the result and the latch to that callback. With an empty
 * token, it uploads through yandexClient, sets Success and releases the latch. Errors store
 * Failure rather than Retry, and each failure logs FAIL_UPLOAD_YANDEX_DRIVE with its message.
 */
package upload;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.work.ListenableWorker;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.yandex.disk.rest.json.Link;

import java.io.File;
import java.io.IOException;

import app.ftp.PhotoUtils;
import rest.RestClientFactory;
import rest.YandexApi;
import ru.velbetor.photowithgeotag.R;
import ru.velbetor.photowithgeotag.workers.UploadToYandexDriveWorker;

public final class YandexUploadTask implements Runnable {
    public final UploadToYandexDriveWorker worker;
    public final String token;
    public final String yandexFolder;
    public final lc.RestClient yandexClient;
    public final String remoteFile;
    public final String localPath;
    public final Context context;
    public final Bundle extras;
    public final SharedPreferences prefs;

    public YandexUploadTask(UploadToYandexDriveWorker worker, String token, String yandexFolder,
                            lc.RestClient yandexClient, String remoteFile, String localPath,
                            Context context, Bundle extras, SharedPreferences prefs) {
        this.worker = worker;
        this.token = token;
        this.yandexFolder = yandexFolder;
        this.yandexClient = yandexClient;
        this.remoteFile = remoteFile;
        this.localPath = localPath;
        this.context = context;
        this.extras = extras;
        this.prefs = prefs;
    }

    @Override
    public final void run() {
        try {
            YandexApi yandexApi = RestClientFactory.create(YandexApi.class, "https://cloud-api.yandex.net/v1/");
            // A null token throws at isEmpty and ends in the last catch as Failure.
            if (!token.isEmpty()) {
                yandexApi.getUploadLink(token, "yes", yandexFolder).e0(
                        new YandexUploadCallback(worker, yandexClient, remoteFile, localPath, context, extras, prefs));
            } else {
                // The Link returned for remoteFile is passed to b with the local file and the
                // worker. A throw from either call skips the Success below.
                Link link = yandexClient.a(remoteFile, true);
                link.toString();
                yandexClient.b(link, true, new File(localPath), worker);
                worker.results[0] = new ListenableWorker.Result.Success();
                // The latch is released before the notification and analytics steps. If those
                // throw, the last catch below keeps the Success.
                worker.latch.countDown();
                if (prefs.getBoolean(context.getString(R.string.notif_pref), true))
                    PhotoUtils.showUploadNotification(context, null, 2, "");
                // On success the caller's extras Bundle is logged unchanged.
                FirebaseAnalytics.getInstance(context).logEvent("SUCCESSFUL_UPLOAD_YANDEX_DRIVE", extras);
            }
        } catch (mc.ServerIOException e) {
            // Each listed exception type is handled alike: Failure, release the latch, then add
            // ERROR_MSG to the shared extras Bundle before logging. Because the caller's Bundle is
            // changed, a later log of extras also carries ERROR_MSG.
            worker.results[0] = new ListenableWorker.Result.Failure();
            worker.latch.countDown();
            extras.putString("ERROR_MSG", e.getMessage());
            FirebaseAnalytics.getInstance(context).logEvent("FAIL_UPLOAD_YANDEX_DRIVE", extras);
        } catch (mc.WrongMethodException e) {
            worker.results[0] = new ListenableWorker.Result.Failure();
            worker.latch.countDown();
            extras.putString("ERROR_MSG", e.getMessage());
            FirebaseAnalytics.getInstance(context).logEvent("FAIL_UPLOAD_YANDEX_DRIVE", extras);
        } catch (mc.ServerException e) {
            worker.results[0] = new ListenableWorker.Result.Failure();
            worker.latch.countDown();
            extras.putString("ERROR_MSG", e.getMessage());
            FirebaseAnalytics.getInstance(context).logEvent("FAIL_UPLOAD_YANDEX_DRIVE", extras);
        } catch (IOException e) {
            worker.results[0] = new ListenableWorker.Result.Failure();
            worker.latch.countDown();
            extras.putString("ERROR_MSG", e.getMessage());
            FirebaseAnalytics.getInstance(context).logEvent("FAIL_UPLOAD_YANDEX_DRIVE", extras);
        } catch (Exception e) {
            // This catch is also reached after Success, when the notification or analytics step
            // throws. The result stays Success, yet a FAIL_UPLOAD_YANDEX_DRIVE event is still
            // logged.
            if (!(worker.results[0] instanceof ListenableWorker.Result.Success))
                worker.results[0] = new ListenableWorker.Result.Failure();
            worker.latch.countDown();
            // getMessage can return null, and putString stores that null as the value.
            extras.putString("ERROR_MSG", e.getMessage());
            FirebaseAnalytics.getInstance(context).logEvent("FAIL_UPLOAD_YANDEX_DRIVE", extras);
        }
    }
}
