// Stand-in for com.google.android.gms.tasks.Tasks (Play services tasks), under a made-up name.
package tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import q6.z_2;

public final class AsyncTasks {

    public static <T> z_2<T> call(Executor executor, Callable<T> callable) {
        return q6.Tasks.call(executor, callable);
    }

    public static <T> z_2<T> forResult(T result) {
        return q6.Tasks.e(result);
    }
}
