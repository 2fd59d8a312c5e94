/*
 * Continues the Drive path after a folder has been created. The folder id it receives starts a
 * DriveUploadTask through q6.Tasks.call on uploader.executor. GDriveUploadRetryListener is its
 * OnSuccessListener and an UploadFailureListener goes to d, both given the same results array and
 * doneLatch. This listener therefore never writes a result or touches the latch itself.
 */
package upload;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.ListenableWorker;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

import app.listeners.DriveUploadTask;
import app.listeners.PhotoUploader;

public final class GDriveFolderListener implements q6.OnSuccessListener {
    public final PhotoUploader uploader;
    public final String email;
    public final String folderName;
    public final SharedPreferences prefs;
    public final Context context;
    public final ListenableWorker.Result[] results;
    public final CountDownLatch doneLatch;

    public GDriveFolderListener(PhotoUploader uploader, String email, String folderName, SharedPreferences prefs,
                                Context context, ListenableWorker.Result[] results, CountDownLatch doneLatch) {
        this.uploader = uploader;
        this.email = email;
        this.folderName = folderName;
        this.prefs = prefs;
        this.context = context;
        this.results = results;
        this.doneLatch = doneLatch;
    }

    @Override
    public final void c(Object o) {
        // The id is used as given: no empty check is made here, unlike in DriveUploadDispatcher.
        String folderId = (String) o;
        q6.TaskImpl uploadTask = q6.Tasks.call(uploader.executor, new DriveUploadTask(uploader, email, folderId, folderName));
        Executor mainThread = q6.TaskExecutors.a;
        uploadTask.g(mainThread, new GDriveUploadRetryListener(prefs, context, uploader, results, doneLatch));
        uploadTask.d(mainThread, new UploadFailureListener(results, doneLatch));
    }
}
