/*
 * Sends an email report as a WorkManager job. The device id, address, file name and file path come
 * from the job's input data. An EmailReportTask does the work on a new thread while doWork blocks
 * on a one-count latch. When the latch is released, doWork returns whatever result the task left
 * in a shared one-element array.
 */
package ru.velbetor.photowithgeotag.workers;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.concurrent.CountDownLatch;

import upload.EmailReportTask;

public class UploadToEmailWorker extends Worker {
    public UploadToEmailWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        // Starts as Failure, so the job fails unless the task writes another result before
        // releasing the latch.
        final Result[] results = {new Result.Failure()};
        final CountDownLatch latch = new CountDownLatch(1);

        final Context context = getApplicationContext();
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        final int deviceId = getInputData().getInt("device_id", 0);
        final String email = getInputData().getString("email");
        final String fileName = getInputData().getString("file_name");
        final String filePath = getInputData().getString("file_path");

        new Thread(new EmailReportTask(context, email, fileName, deviceId, filePath, results, latch, preferences)).start();

        try {
            // An interrupt is only printed, and the value in the array at that moment is returned.
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return results[0];
    }
}
