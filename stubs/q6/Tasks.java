// Stand-in for com.google.android.gms.tasks.Tasks (Play services tasks, obfuscated package).
package q6;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class Tasks {

    public static <T> TaskImpl<T> call(Executor executor, Callable<T> callable) {
        TaskImpl<T> task = new TaskImpl<>();
        executor.execute(() -> {
            T result;
            try {
                result = callable.call();
            } catch (Exception e) {
                task.complete(null, e);
                return;
            }
            task.complete(result, null);
        });
        return task;
    }

    /** forResult */
    public static <T> TaskImpl<T> e(T result) {
        TaskImpl<T> task = new TaskImpl<>();
        task.complete(result, null);
        return task;
    }
}
