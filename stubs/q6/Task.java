// Stand-in for com.google.android.gms.tasks.Task (Play services tasks, obfuscated package).
package q6;

import tasks.TaskContinuation;

public abstract class Task<T> extends tasks.Task<T> {

    /** addOnCompleteListener: listener.e(this) on the main thread once the task is done. */
    public abstract Task<T> c(OnCompleteListener listener);

    /** onSuccessTask: the continuation's task, or this task's failure. */
    public abstract <R> Task<R> s(TaskContinuation continuation);
}
