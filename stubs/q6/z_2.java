// Stand-in for the implementation of com.google.android.gms.tasks.Task (Play services tasks, obfuscated name).
package q6;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import tasks.TaskContinuation;

public class z_2<T> extends Task<T> {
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

    public z_2<T> g(Executor executor, f_2 listener) {
        whenDone(executor, () -> {
            if (q()) {
                listener.c(result);
            }
        });
        return this;
    }

    public z_2<T> d(Executor executor, e_2 listener) {
        whenDone(executor, () -> {
            if (exception != null) {
                listener.g(exception);
            }
        });
        return this;
    }

    @Override
    public z_2<T> addOnSuccessListener(f_2 listener) {
        return g(k_2.a, listener);
    }

    @Override
    public z_2<T> addOnFailureListener(e_2 listener) {
        return d(k_2.a, listener);
    }

    @Override
    public z_2<T> c(d_2 listener) {
        whenDone(k_2.a, () -> listener.e(this));
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <R> z_2<R> s(TaskContinuation continuation) {
        z_2<R> next = new z_2<>();
        whenDone(k_2.a, () -> {
            if (exception != null) {
                next.complete(null, exception);
                return;
            }
            try {
                z_2<R> inner = (z_2<R>) continuation.extractMessage(result);
                inner.whenDone(Runnable::run, () -> next.complete(inner.result, inner.exception));
            } catch (Exception e) {
                next.complete(null, e);
            }
        });
        return next;
    }
}
