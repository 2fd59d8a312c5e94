// Stand-in for the no-op success continuation Firebase remote config chains after storing its defaults.
package u4;

import tasks.Task;
import tasks.TaskContinuation;

public final class l_2 implements TaskContinuation {
    public static final l_2 q = new l_2();

    @Override
    public Task extractMessage(Object result) {
        return q6.Tasks.e(null);
    }
}
