// Stand-in for AndroidX lifecycle Lifecycle.
package androidx.lifecycle;

public abstract class Lifecycle {

    /** Adds an observer. */
    public abstract void a(Object observer);

    /** Lifecycle states. */
    public enum c_2 {
        DESTROYED,
        INITIALIZED,
        CREATED,
        STARTED,
        RESUMED
    }
}
