package upload;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.Executor;

import app.listeners.PhotoUploader;
import app.listeners.SharePermissionCall;
import handlers.ShareLinkErrorHandler;

/**
 * Same share-permission call as ShareLinkTask, but success goes to LinkReportFallbackListener and
 * failure to ShareLinkErrorHandler. It runs on q6.TaskExecutors.a and never touches a work result.
 */
public final class ShareLinkFallbackTask implements Runnable {
    public final PhotoUploader uploader;
    public final String fileId;
    public final SharedPreferences prefs;
    public final Context context;

    public ShareLinkFallbackTask(PhotoUploader uploader, String fileId, SharedPreferences prefs, Context context) {
        this.uploader = uploader;
        this.fileId = fileId;
        this.prefs = prefs;
        this.context = context;
    }

    @Override
    public final void run() {
        q6.TaskImpl task = q6.Tasks.call(uploader.executor, new SharePermissionCall(uploader, fileId));
        Executor mainThread = q6.TaskExecutors.a;
        task.g(mainThread, new LinkReportFallbackListener(prefs, context, fileId));
        task.d(mainThread, ShareLinkErrorHandler.INSTANCE);
    }
}
