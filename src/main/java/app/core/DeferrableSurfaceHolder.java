/*
 * Wraps a single object and adapts it to several callback interfaces; each method casts the
 * wrapped object to the type that callback needs. An instance therefore works only through the
 * interface matching what it wraps, and any other call throws ClassCastException.
 */
package app.core;

import db.Deferred;
import db.Provider;
import futures.FutureAdapter;
import holders.ValueHolder;
import listeners.FailureListener;
import operations.CallbackAdapter;
import operations.Operation;
import outcome.Outcome;
import results.EmptyResult;
import streams.Emitter;
import tasks.ResultListener;
import tasks.ResultMapper;

public final class DeferrableSurfaceHolder implements FutureAdapter.Resolver, FailureListener, ResultMapper, Deferred.Handler, ResultListener {
    public final Object wrapped;

    public DeferrableSurfaceHolder(Object wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public Object onTerminationSet(FutureAdapter.Completer completer) {
        DeferrableSurface surface = (DeferrableSurface) this.wrapped;
        // The completer is stored under the surface's own lock, so readers that take the same lock
        // see it fully set.
        synchronized (surface.lock) {
            surface.terminationCompleter = completer;
        }
        // The returned string only labels the termination future.
        return "DeferrableSurface-termination(" + surface + ")";
    }

    @Override
    public void onFailure(Exception exception) {
        Emitter.Subscriber subscriber = (Emitter.Subscriber) this.wrapped;
        // The error is delivered before completion.
        subscriber.onError(exception);
        subscriber.onComplete();
    }

    @Override
    public void onResultReady(Provider provider) {
        ValueHolder holder = (ValueHolder) this.wrapped;
        holder.value = provider.get();
    }

    @Override
    public void then(Object obj) {
        // The argument must be a non-null EmptyResult, or the cast or getClass call throws before
        // the callback completes with null.
        Operation.Callback callback = (Operation.Callback) this.wrapped;
        ((EmptyResult) obj).getClass();
        ((CallbackAdapter) callback).onComplete(null);
    }

    @Override
    public Object getResult(Object obj) {
        Outcome outcome = (Outcome) this.wrapped;
        Boolean unusedFlag = (Boolean) obj;
        // The Boolean argument is ignored; the wrapped outcome is returned unchanged.
        return outcome;
    }
}
