/*
 * Picks the Google Drive upload path from the folder id it receives and sets up the listeners that
 * follow. An empty id means a FolderCreateCallback runs through q6.Tasks.call on
 * uploader.executor, and its OnSuccessListener is GDriveFolderListener. Any other id starts a
 * DriveUploadTask into that folder at once. On both paths an UploadFailureListener goes to d, and
 * the same results array and doneLatch are passed down, so the listener that ends the chain writes
 * results[0] and counts the latch down. accountName is used only for folder creation, while email
 * travels on to the upload.
 */
package upload;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.ListenableWorker;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

import app.listeners.DriveUploadTask;
import app.listeners.PhotoUploader;
import drive.FolderCreateCallback;

public final class DriveUploadDispatcher implements q6.OnSuccessListener {
    public final PhotoUploader uploader;
    public final String accountName;
    public final String email;
    public final String folderName;
    public final SharedPreferences prefs;
    public final Context context;
    public final ListenableWorker.Result[] results;
    public final CountDownLatch doneLatch;

    public DriveUploadDispatcher(PhotoUploader uploader, String accountName, String email, String folderName,
                                 SharedPreferences prefs, Context context, ListenableWorker.Result[] results,
                                 CountDownLatch doneLatch) {
        this.uploader = uploader;
        this.accountName = accountName;
        this.email = email;
        this.folderName = folderName;
        this.prefs = prefs;
        this.context = context;
        this.results = results;
        this.doneLatch = doneLatch;
    }

    @Override
    public final void c(Object o) {
        // A null value passes this cast but throws at isEmpty, before any task is started.
        String folderId = (String) o;
        if (folderId.isEmpty()) {
            // папки ещё нет: сначала создаём её
            q6.TaskImpl folderTask = q6.Tasks.call(uploader.executor, new FolderCreateCallback(uploader, accountName, 1));
            Executor mainThread = q6.TaskExecutors.a;
            folderTask.g(mainThread, new GDriveFolderListener(uploader, email, folderName, prefs, context, results, doneLatch));
            folderTask.d(mainThread, new UploadFailureListener(results, doneLatch));
        } else {
            q6.TaskImpl uploadTask = q6.Tasks.call(uploader.executor, new DriveUploadTask(uploader, email, folderId, folderName));
            Executor mainThread = q6.TaskExecutors.a;
            uploadTask.g(mainThread, new GDriveUploadSecondaryListener(prefs, context, uploader, results, doneLatch));
            uploadTask.d(mainThread, new UploadFailureListener(results, doneLatch));
        }
    }
}
