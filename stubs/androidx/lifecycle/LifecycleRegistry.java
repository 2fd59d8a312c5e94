// Stand-in for AndroidX lifecycle LifecycleRegistry: holds the current state and the added observers.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class LifecycleRegistry extends Lifecycle {

    /** The current state. */
    public Lifecycle.c_2 b = Lifecycle.c_2.INITIALIZED;

    public final List<Object> observers = new ArrayList<>();

    @Override
    public void a(Object observer) {
        observers.add(observer);
    }
}
