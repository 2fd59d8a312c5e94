// Stand-in for the no-op success continuation Firebase remote config chains after storing its defaults.
package u4;

import tasks.Task;
import tasks.TaskContinuation;

public final class DefaultsStoredContinuation implements TaskContinuation {
    public static final DefaultsStoredContinuation q = new DefaultsStoredContinuation();

    @Override
    public Task extractMessage(Object result) {
        return q6.Tasks.e(null);
    }
}
