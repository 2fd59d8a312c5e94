// Stand-in for AndroidX lifecycle LifecycleRegistry: holds the current state and the added observers.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class h_2 extends d_2 {

    /** The current state. */
    public d_2.c_2 b = d_2.c_2.INITIALIZED;

    public final List<Object> observers = new ArrayList<>();

    @Override
    public void a(Object observer) {
        observers.add(observer);
    }
}
