// Stand-in for com.google.android.gms.tasks.Tasks (obfuscated name): c = call.
package q6;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class l_2 {

    public static <T> z_2<T> c(Executor executor, Callable<T> callable) {
        return Tasks.call(executor, callable);
    }
}
