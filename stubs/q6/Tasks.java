// Stand-in for com.google.android.gms.tasks.Tasks (Play services tasks, obfuscated package).
package q6;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class Tasks {

    public static <T> z_2<T> call(Executor executor, Callable<T> callable) {
        z_2<T> task = new z_2<>();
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
    public static <T> z_2<T> e(T result) {
        z_2<T> task = new z_2<>();
        task.complete(result, null);
        return task;
    }
}
