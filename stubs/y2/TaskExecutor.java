// Stand-in for WorkManager's task executor (androidx.work.impl.utils.taskexecutor, obfuscated package).
package y2;

import java.util.concurrent.Executor;

public class TaskExecutor {
    public final Executor a;

    public TaskExecutor(Executor background) {
        this.a = background;
    }
}
