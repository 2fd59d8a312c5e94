// Stand-in for androidx.work.WorkRequest (AndroidX WorkManager).
package androidx.work;

import java.util.UUID;

public abstract class WorkRequest {
    public final UUID id = UUID.randomUUID();
    public final Class<? extends ListenableWorker> workerClass;
    public final Data inputData;
    public volatile ListenableWorker.Result result;

    protected WorkRequest(Class<? extends ListenableWorker> workerClass, Data inputData) {
        this.workerClass = workerClass;
        this.inputData = inputData;
    }
}
