/*
 * Task completion listener with two shared instances, chosen by kind.
 */
package app.listeners;

import app.tasks.CompletionListener;
import app.tasks.Task;

public final class ResultCallback implements CompletionListener {
    public static final ResultCallback loggingInstance = new ResultCallback(0);
    public static final ResultCallback noopInstance = new ResultCallback(1);
    public final int kind;

    public ResultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task result) {
        switch (kind) {
            case 0:
                // For kind 0, a successful task's result is cast to Boolean and unboxed, and the
                // value is then discarded. A failed task is skipped.
                if (result.isSuccessful()) {
                    ((Boolean) result.getResult()).booleanValue();
                }
                return;
            default:
                // Any other kind, such as noopInstance, does nothing.
                break;
        }
    }
}
