// Stand-in for Guava ListenableFuture as CameraX uses it.
package async;

import java.util.concurrent.Future;

public interface ResultFuture<V> extends Future<V> {
}
