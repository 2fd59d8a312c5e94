/*
 * Background job that calls PhotoUtils.uploadUserInfo with the application context and an empty
 * string, then reports success once that call returns.
 */
package ru.velbetor.photowithgeotag.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.ftp.PhotoUtils;

public class SaveDataWorker extends Worker {
    public SaveDataWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        PhotoUtils.uploadUserInfo(getApplicationContext(), "");
        return new Result.Success();
    }
}
