// Stand-in for com.google.android.gms.tasks.TaskExecutors (obfuscated package): MAIN_THREAD posts to the main looper.
package q6;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    public static final Executor a = runnable -> new Handler(Looper.getMainLooper()).post(runnable);
}
