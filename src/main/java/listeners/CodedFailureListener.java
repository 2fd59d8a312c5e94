package listeners;

import androidx.work.ListenableWorker;

import java.util.concurrent.CountDownLatch;

/**
 * Any failure of the direct Drive upload ends as Retry (kind 3, the only kind built).
 */
public final class CodedFailureListener implements q6.e_2 {
    public final ListenableWorker.Result[] results;
    public final CountDownLatch doneLatch;

    public CodedFailureListener(ListenableWorker.Result[] results, CountDownLatch doneLatch, int kind) {
        this.results = results;
        this.doneLatch = doneLatch;
    }

    @Override
    public final void g(Exception exception) {
        results[0] = new ListenableWorker.Result.Retry();
        doneLatch.countDown();
    }
}
