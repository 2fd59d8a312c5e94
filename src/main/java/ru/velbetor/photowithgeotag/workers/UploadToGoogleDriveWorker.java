/*
 * Uploads a photo to Google Drive as a WorkManager job. It uses the last signed-in Google account
 * and an OAuth2 credential limited to a single Drive scope. With no folder name, PhotoUploader
 * uploads at once; otherwise a FolderLookupCall runs on the uploader's executor and
 * DriveUploadDispatcher takes over when the lookup succeeds. The success and failure listeners
 * share a one-element result array and a latch, and doWork waits on that latch before returning
 * the stored result.
 */
package ru.velbetor.photowithgeotag.workers;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.services.drive.Drive;

import java.util.Collections;
import java.util.concurrent.CountDownLatch;

import c8.GsonFactory;

import app.listeners.FolderLookupCall;
import app.listeners.PhotoUploader;

import upload.UploadFailureListener;

import upload.DriveUploadDispatcher;
import upload.GDriveUploadSuccessListener;

import ru.velbetor.photowithgeotag.R;

public class UploadToGoogleDriveWorker extends Worker {
    public UploadToGoogleDriveWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        // Default outcome; it is returned untouched when no account is signed in, and it stands
        // unless a listener overwrites it before counting down.
        final Result[] results = {new Result.Failure()};
        final CountDownLatch latch = new CountDownLatch(1);

        final Context context = getApplicationContext();
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        final String fileName = getInputData().getString("file_name");
        final String filePath = getInputData().getString("file_path");
        final String folderName = getInputData().getString("folder_name");

        final String SCOPE = "https://www.googleapis.com/auth/drive.file";
        GoogleAccountCredential credential = GoogleAccountCredential.usingOAuth2(context, Collections.singleton(SCOPE));

        // Without a signed-in account nothing is uploaded and the latch wait is skipped, so the
        // job ends as Failure right away.
        if (GoogleSignIn.getLastSignedInAccount(context) != null) {
            credential.setSelectedAccount(GoogleSignIn.getLastSignedInAccount(context).getAccount());
            Drive googleDriveService =
                    new Drive.Builder(new NetHttpTransport(), new GsonFactory(), credential)
                            .setApplicationName(context.getString(R.string.app_name))
                            .build();

            // The Drive service built above is wrapped by the uploader; both branches below go
            // through this one instance.
            PhotoUploader uploader = new PhotoUploader(googleDriveService);
            // If there is no service folder specified upload directly
            if (folderName == null || folderName.isEmpty()) {
                Task<String> uploadTask = uploader.upload(fileName, filePath, "");
                uploadTask.addOnSuccessListener(
                        new GDriveUploadSuccessListener(preferences, context, uploader, results, latch)
                ).addOnFailureListener(new UploadFailureListener(results, latch));
            } else {
                // The lookup runs on the uploader's executor, not the worker thread. Only its
                // success path reaches DriveUploadDispatcher, which receives the names, path,
                // preferences, result array and latch. A failed lookup goes to the same
                // UploadFailureListener as a direct upload.
                Task folderLookupTask = Tasks.call(uploader.executor, new FolderLookupCall(uploader, folderName));
                folderLookupTask
                        .addOnSuccessListener(
                                new DriveUploadDispatcher(
                                        uploader, folderName, fileName, filePath,
                                        preferences, context, results, latch
                                )
                        ).addOnFailureListener(new UploadFailureListener(results, latch));
            }

            try {
                // Blocks until a success or failure listener counts the latch down; an interrupt
                // is only printed and the current array value is returned.
                latch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return results[0];
    }
}
