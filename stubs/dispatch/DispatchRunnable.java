// Stand-in for CameraX LiveDataObservable's delivery lambda: kind 2 hands a result to an active observer.
package dispatch;

import app.core.LiveDataObservable;

public final class DispatchRunnable implements Runnable {
    public final LiveDataObservable.ObserverWrapper wrapper;
    public final LiveDataObservable.Result result;
    public final int kind;

    public DispatchRunnable(LiveDataObservable.ObserverWrapper wrapper, LiveDataObservable.Result result, int kind) {
        this.wrapper = wrapper;
        this.result = result;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        if (kind != 2 || !wrapper.active.get()) {
            return;
        }
        if (result.isSuccess()) {
            wrapper.observer.onNewData(result.mValue);
        } else {
            wrapper.observer.onError(result.mError);
        }
    }
}
