// Stand-in for the implementation of com.google.android.gms.tasks.Task (Play services tasks, obfuscated package).
package q6;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import tasks.TaskContinuation;

public class TaskImpl<T> extends Task<T> {
    private boolean complete;
    private T result;
    private Exception exception;
    private final List<Runnable> waiting = new ArrayList<>();

    void complete(T result, Exception exception) {
        List<Runnable> toRun;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            this.result = result;
            this.exception = exception;
            toRun = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable runnable : toRun) {
            runnable.run();
        }
    }

    void whenDone(Executor executor, Runnable action) {
        synchronized (this) {
            if (!complete) {
                waiting.add(() -> executor.execute(action));
                return;
            }
        }
        executor.execute(action);
    }

    @Override
    public synchronized boolean q() {
        return complete && exception == null;
    }

    @Override
    public synchronized Exception l() {
        return exception;
    }

    @Override
    public synchronized T m() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            throw new RuntimeException(exception);
        }
        return result;
    }

    public TaskImpl<T> g(Executor executor, OnSuccessListener listener) {
        whenDone(executor, () -> {
            if (q()) {
                listener.c(result);
            }
        });
        return this;
    }

    public TaskImpl<T> d(Executor executor, OnFailureListener listener) {
        whenDone(executor, () -> {
            if (exception != null) {
                listener.g(exception);
            }
        });
        return this;
    }

    @Override
    public TaskImpl<T> addOnSuccessListener(OnSuccessListener listener) {
        return g(TaskExecutors.a, listener);
    }

    @Override
    public TaskImpl<T> addOnFailureListener(OnFailureListener listener) {
        return d(TaskExecutors.a, listener);
    }

    @Override
    public TaskImpl<T> c(OnCompleteListener listener) {
        whenDone(TaskExecutors.a, () -> listener.e(this));
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <R> TaskImpl<R> s(TaskContinuation continuation) {
        TaskImpl<R> next = new TaskImpl<>();
        whenDone(TaskExecutors.a, () -> {
            if (exception != null) {
                next.complete(null, exception);
                return;
            }
            try {
                TaskImpl<R> inner = (TaskImpl<R>) continuation.extractMessage(result);
                inner.whenDone(Runnable::run, () -> next.complete(inner.result, inner.exception));
            } catch (Exception e) {
                next.complete(null, e);
            }
        });
        return next;
    }
}
