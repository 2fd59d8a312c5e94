// Stand-in for com.google.android.gms.tasks.TaskExecutors (obfuscated name): MAIN_THREAD posts to the main looper.
package q6;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class k_2 {
    public static final Executor a = runnable -> new Handler(Looper.getMainLooper()).post(runnable);
}
