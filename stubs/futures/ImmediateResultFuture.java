// Stand-in for CameraX ImmediateFuture: a future that is already done, with a value or (Failed) an error.
package futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import async.ResultFuture;

public class ImmediateResultFuture<V> implements ResultFuture<V> {
    public final V value;

    public ImmediateResultFuture(V value) {
        this.value = value;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return true;
    }

    @Override
    public V get() throws ExecutionException {
        return value;
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws ExecutionException {
        return get();
    }

    public static final class Failed<V> extends ImmediateResultFuture<V> {
        public final Throwable cause;

        public Failed(Throwable cause) {
            super(null);
            this.cause = cause;
        }

        @Override
        public V get() throws ExecutionException {
            throw new ExecutionException(cause);
        }
    }
}
