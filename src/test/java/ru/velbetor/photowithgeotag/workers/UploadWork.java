package ru.velbetor.photowithgeotag.workers;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.preference.PreferenceManager;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/** Shared steps of the upload tests: a photo file, the input Data sendPhoto gives, and a worker run. */
final class UploadWork {
    static final byte[] BYTES = new byte[70000];

    static {
        for (int i = 0; i < BYTES.length; i++) BYTES[i] = (byte) (i * 31);
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(context());
    }

    /** file_name and file_path of a fresh photo, plus folder_name when it is not null. */
    static Data.Builder input(String fileName, String folderName) throws IOException {
        File photo = File.createTempFile("photo", ".jpg", context().getCacheDir());
        Files.write(photo.toPath(), BYTES);
        Data.Builder data = new Data.Builder().putString("file_name", fileName).putString("file_path", photo.getPath());
        return folderName == null ? data : data.putString("folder_name", folderName);
    }

    /** Runs doWork on its own thread, as WorkManager does, while the main looper delivers the callbacks. */
    static ListenableWorker.Result run(Worker worker) throws Exception {
        FutureTask<ListenableWorker.Result> task = new FutureTask<>(worker::doWork);
        new Thread(task).start();
        long deadline = System.currentTimeMillis() + 30000;
        while (!task.isDone() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return task.get(1, TimeUnit.SECONDS);
    }
}
