package callbacks;

import androidx.work.ListenableWorker;

import java.util.concurrent.CountDownLatch;

/**
 * Any failure of the Drive folder create or upload ends as Retry.
 */
public final class UploadFailureHandlerYandex implements q6.e_2 {
    public final ListenableWorker.Result[] results;
    public final CountDownLatch doneLatch;

    public UploadFailureHandlerYandex(ListenableWorker.Result[] results, CountDownLatch doneLatch) {
        this.results = results;
        this.doneLatch = doneLatch;
    }

    @Override
    public final void g(Exception exception) {
        results[0] = new ListenableWorker.Result.Retry();
        doneLatch.countDown();
    }
}
