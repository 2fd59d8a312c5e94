// Stand-in for AndroidX savedstate SavedStateRegistry's lifecycle observer.
package androidx.savedstate;

public final class SavedStateRegistry$1 {

    public final SavedStateRegistry registry;

    public SavedStateRegistry$1(SavedStateRegistry registry) {
        this.registry = registry;
    }
}
