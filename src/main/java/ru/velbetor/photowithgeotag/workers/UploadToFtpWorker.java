/*
 * Uploads one photo to an FTP server as a WorkManager job. Host, user and password come from
 * default shared preferences, and the file path, name and folder come from the job input. The
 * worker passes itself to FtpClient as the FtpListener, so onUploadFailed can park an exception in
 * uploadError, which doWork rethrows once upload returns. Every outcome writes results[0], counts
 * down the latch and logs an analytics event that carries the stored device id.
 */
package ru.velbetor.photowithgeotag.workers;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.net.ConnectException;
import java.util.concurrent.CountDownLatch;

import app.ftp.FtpClient;
import ftp.FtpListener;
import app.ftp.PhotoUtils;

import ru.velbetor.photowithgeotag.R;

public class UploadToFtpWorker extends Worker implements FtpListener {
    /**
     * Single result slot written by the try and catch branches; it defaults to Failure.
     */
    public final Result[] results = {new Result.Failure()};
    public CountDownLatch latch = new CountDownLatch(1);
    /**
     * Set only through onUploadFailed while upload runs; a non-null value is thrown after upload
     * returns, so it decides the outcome.
     */
    public Exception uploadError;
    public UploadToFtpWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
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
        // A null name passes through unchanged. If trimming or transliteration throws, the name
        // keeps the value it had reached, for example trimmed but not transliterated.
        if (fileName != null) {
            try {
                fileName = fileName.trim();
                fileName = PhotoUtils.transliterate(fileName);
            } catch (Exception ignore) {
            }
        }
        final String fileNameEn = fileName;
        final String file_path = getInputData().getString("file_path");
        final String file_folder = getInputData().getString("folder_name");
        final String host = preferences.getString(context.getString(R.string.ftp_host_pref), "");
        final String user = preferences.getString(context.getString(R.string.ftp_user_pref), "");
        final String passwd = preferences.getString(context.getString(R.string.ftp_passwd_pref), "");
        final FtpClient ftpClient = new FtpClient(host, user, passwd, file_path);
        try {
            ftpClient.connect(this);
            // Fixed one-second pause between connect and upload; an interrupt during it lands in
            // the InterruptedException branch and gives Failure, not Retry.
            Thread.sleep(1000);
            ftpClient.upload(file_path, this, fileNameEn, file_folder);
            // A failed upload ends in the catch below that matches its exception.
            if (uploadError != null) throw uploadError;
            results[0] = new Result.Success();
            latch.countDown();
            FirebaseAnalytics.getInstance(context).logEvent("SUCCESSFUL_UPLOAD_FTP", logs);
        } catch (ConnectException e) {
            results[0] = new Result.Retry();
            latch.countDown();
            logs.putString("ERROR_MSG", e.getMessage());
            FirebaseAnalytics.getInstance(context).logEvent("FAIL_UPLOAD_FTP", logs);
        } catch (InterruptedException e) {
            results[0] = new Result.Failure();
            latch.countDown();
            logs.putString("ERROR_MSG", e.getMessage());
            FirebaseAnalytics.getInstance(context).logEvent("FAIL_UPLOAD_FTP", logs);
        } catch (Exception e) {
            results[0] = new Result.Failure();
            latch.countDown();
            logs.putString("ERROR_MSG", e.getMessage());
            FirebaseAnalytics.getInstance(context).logEvent("FAIL_UPLOAD_FTP", logs);
        }

        // Every branch above has already counted the latch down, so this wait returns at once with
        // the result just stored.
        try {
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return results[0];
    }

    /**
     * Only records the exception; doWork picks it up after upload returns.
     */
    @Override
    public void onUploadFailed(Exception e) {
        uploadError = e;
    }
}
