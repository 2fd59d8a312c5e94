// Stand-in for a library emitter and its subscriber (error, then completion).
package streams;

import callbacks.Callback;

public interface Emitter {

    interface Subscriber extends Callback {

        void onError(Throwable error);

        void onComplete();
    }
}
