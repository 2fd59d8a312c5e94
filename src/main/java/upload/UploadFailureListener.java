/*
 * Ends a Drive chain from DriveUploadDispatcher or GDriveFolderListener on failure. Whatever the
 * exception, results[0] becomes Retry and doneLatch counts down, so a failure is never stored as
 * Failure.
 */
package upload;

import androidx.work.ListenableWorker;

import java.util.concurrent.CountDownLatch;

public final class UploadFailureListener implements q6.OnFailureListener {
    public final ListenableWorker.Result[] results;
    public final CountDownLatch doneLatch;

    public UploadFailureListener(ListenableWorker.Result[] results, CountDownLatch doneLatch) {
        this.results = results;
        this.doneLatch = doneLatch;
    }

    @Override
    public final void g(Exception exception) {
        results[0] = new ListenableWorker.Result.Retry();
        doneLatch.countDown();
    }
}
