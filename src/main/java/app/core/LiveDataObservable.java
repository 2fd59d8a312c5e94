/*
 * Exposes values through an Android MutableLiveData of Result objects, each holding either a value
 * or an error. Each Observable observer is paired with an ObserverWrapper in a map, and the
 * wrapper hands every LiveData update to the observer's own executor.
 */
package app.core;

import dispatch.DispatchRunnable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class LiveDataObservable<T> implements Observable<T> {
    public final androidx.lifecycle.MutableLiveData<Result<T>> liveData = new androidx.lifecycle.MutableLiveData<>();
    /**
     * Keyed by the caller's observer so it can later be matched to the wrapper registered for it.
     */
    public final Map<Observable.Observer<? super T>, ObserverWrapper<T>> observers = new HashMap<>();

    public static final class ObserverWrapper<T> implements androidx.lifecycle.Observer {
        /**
         * Starts true when the wrapper is created.
         */
        public final AtomicBoolean active = new AtomicBoolean(true);
        public final Executor executor;
        public final Observable.Observer<? super T> observer;

        public ObserverWrapper(Executor executor, Observable.Observer<? super T> observer) {
            this.executor = executor;
            this.observer = observer;
        }

        @Override
        public void a(Object value) {
            Result result = (Result) value;
            this.executor.execute(new DispatchRunnable(this, result, 2));
        }
    }

    public static final class Result<T> {
        /**
         * A null error marks success, even when the value itself is null.
         */
        public final Throwable mError;
        public final T mValue;

        public Result(T value, Throwable error) {
            this.mValue = value;
            this.mError = error;
        }

        public boolean isSuccess() {
            return this.mError == null;
        }

        @Override
        public String toString() {
            // For example, a value of 5 prints as "[Result: <Value: 5>]".
            return Strings.append(new StringBuilder("[Result: <"),
                    isSuccess() ? new StringBuilder("Value: ").append(mValue).toString()
                    : new StringBuilder("Error: ").append(mError).toString(), ">]");
        }
    }
}
