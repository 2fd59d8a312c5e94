// Stand-in for WorkManager's task executor (androidx.work.impl.utils.taskexecutor, obfuscated name).
package y2;

import java.util.concurrent.Executor;

public class b_2 {
    public final Executor a;

    public b_2(Executor background) {
        this.a = background;
    }
}
