// Stand-in for androidx.work.PeriodicWorkRequest (obfuscated package).
package m2;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkRequest;

import java.util.concurrent.TimeUnit;

public final class PeriodicWorkRequest extends WorkRequest {
    public final long intervalMillis;

    PeriodicWorkRequest(Class<? extends ListenableWorker> workerClass, long intervalMillis) {
        super(workerClass, Data.EMPTY);
        this.intervalMillis = intervalMillis;
    }

    public static final class Builder {
        private final Class<? extends ListenableWorker> workerClass;
        private final long intervalMillis;

        public Builder(Class<? extends ListenableWorker> workerClass, long interval, TimeUnit unit) {
            this.workerClass = workerClass;
            this.intervalMillis = unit.toMillis(interval);
        }

        public WorkRequest build() {
            return new PeriodicWorkRequest(workerClass, intervalMillis);
        }
    }
}
