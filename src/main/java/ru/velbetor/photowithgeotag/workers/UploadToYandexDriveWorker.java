/*
 * Uploads one photo to a remote disk through a REST client as a WorkManager job, authenticating
 * with the token saved under yandex_jwt in preferences. doWork transliterates the file name,
 * builds the remote path from folder and name, configures the client options and starts a
 * YandexUploadTask on a new thread. The worker passes itself to that task and then blocks on its
 * public latch, returning whatever results[0] holds. Because doWork never counts down the latch or
 * writes the slot, both must be completed from outside this method.
 */
package ru.velbetor.photowithgeotag.workers;

import a3.Credentials;

import ac.RestClientOptions;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.ftp.PhotoUtils;

import upload.YandexUploadTask;

public class UploadToYandexDriveWorker extends Worker implements lc.ProgressListener {
    /**
     * Defaults to Failure; doWork never writes it, so any other result comes from outside this
     * method.
     */
    public final Result[] results = {new Result.Failure()};
    public CountDownLatch latch = new CountDownLatch(1);

    public UploadToYandexDriveWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        final Context context = getApplicationContext();
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        final Bundle logs = new Bundle();
        logs.putInt("device_id", preferences.getInt("device_id", 0));
        String fileName = getInputData().getString("file_name");
        // A null name is left as is; if trimming or transliteration throws, the partly processed
        // name is used.
        if (fileName != null) {
            try {
                fileName = fileName.trim();
                fileName = PhotoUtils.transliterate(fileName);
            } catch (Exception ignore) {
            }
        }
        final String fileNameEn = fileName;
        final String file_path = getInputData().getString("file_path");
        // Folder "Trips " trims to "Trips", and with name "img.jpg" gives "Trips/img.jpg"; an
        // empty folder gives just "img.jpg".
        final String file_folder = getInputData().getString("folder_name").trim();
        String file_rpath;
        if (file_folder.isEmpty()) {
            file_rpath = fileNameEn;
        } else {
            file_rpath = file_folder + "/" + fileNameEn;
        }
        final String yandex_jwt = preferences.getString("yandex_jwt", "");
        final Credentials credentials = new Credentials("user", yandex_jwt, 5, null);
        final RestClientOptions clientOptions = new RestClientOptions();
        TimeUnit unit = TimeUnit.MILLISECONDS;
        clientOptions.a(30000L, unit);
        clientOptions.b(30000L, unit);
        // Third timeout is validated and stored directly
        long toMillis = unit.toMillis(30000L);
        // With the constant 30000 ms the converted value is 30000, inside both bounds, so neither
        // exception fires here.
        if (toMillis > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("Timeout too large.");
        }
        if (toMillis == 0L) {
            throw new IllegalArgumentException("Timeout too small.");
        }
        clientOptions.K = (int) toMillis;
        clientOptions.F = true;
        clientOptions.G = true;
        final lc.RestClient yandexDiskClient = new lc.RestClient(credentials, clientOptions);

        YandexUploadTask yandex = new YandexUploadTask(
                this, yandex_jwt, file_folder,
                yandexDiskClient, file_rpath,
                file_path, context, logs, preferences
        );
        // The task runs off the worker thread while doWork stays blocked below until the latch
        // reaches zero.
        new Thread(yandex).start();

        try {
            // An interrupt is only printed, and the result slot's current value is returned.
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return results[0];
    }
}
