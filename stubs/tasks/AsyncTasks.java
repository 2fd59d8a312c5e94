// Stand-in for com.google.android.gms.tasks.Tasks (Play services tasks), under a made-up name.
package tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import q6.TaskImpl;

public final class AsyncTasks {

    public static <T> TaskImpl<T> call(Executor executor, Callable<T> callable) {
        return q6.Tasks.call(executor, callable);
    }

    public static <T> TaskImpl<T> forResult(T result) {
        return q6.Tasks.e(result);
    }
}
