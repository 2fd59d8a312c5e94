/*
 * Run on its own thread by GDriveUploadSuccessListener, so it starts after the upload has
 * succeeded and has no link to the latch. run creates a SharePermissionCall for fileId through
 * q6.Tasks.call on uploader.executor. prefs and context are only carried through to the listener.
 * The error handler is one shared instance, not a fresh object per task.
 */
package upload;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.Executor;

import app.listeners.PhotoUploader;
import app.listeners.SharePermissionCall;
import handlers.ShareLinkErrorHandler;

/**
 * Same share-permission call as ShareLinkTask, but success goes to LinkReportRetryListener and
 * failure to ShareLinkErrorHandler. It does not affect any work result.
 */
public final class ShareLinkRetryTask implements Runnable {
    public final PhotoUploader uploader;
    public final String fileId;
    public final SharedPreferences prefs;
    public final Context context;

    public ShareLinkRetryTask(PhotoUploader uploader, String fileId, SharedPreferences prefs, Context context) {
        this.uploader = uploader;
        this.fileId = fileId;
        this.prefs = prefs;
        this.context = context;
    }

    @Override
    public final void run() {
        // run returns as soon as the listeners have been passed and does not wait for the
        // permission call.
        q6.TaskImpl task = q6.Tasks.call(uploader.executor, new SharePermissionCall(uploader, fileId));
        Executor mainThread = q6.TaskExecutors.a;
        task.g(mainThread, new LinkReportRetryListener(prefs, context, fileId));
        task.d(mainThread, ShareLinkErrorHandler.INSTANCE);
    }
}
