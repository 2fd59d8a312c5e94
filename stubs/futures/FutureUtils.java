// Stand-in for CameraX Futures.immediateFuture.
package futures;

import async.ResultFuture;

public final class FutureUtils {

    public static <V> ResultFuture<V> immediateFuture(V value) {
        return new ImmediateResultFuture<>(value);
    }
}
