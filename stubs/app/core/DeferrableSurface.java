// Stand-in for CameraX DeferrableSurface: the lock and the completer of its termination future.
package app.core;

import futures.FutureAdapter;

public class DeferrableSurface {
    public final Object lock = new Object();
    public FutureAdapter.Completer terminationCompleter;
}
