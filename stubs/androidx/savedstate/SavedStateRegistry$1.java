// Stand-in for AndroidX savedstate SavedStateRegistry's lifecycle observer.
package androidx.savedstate;

public final class SavedStateRegistry$1 {

    public final a_2 registry;

    public SavedStateRegistry$1(a_2 registry) {
        this.registry = registry;
    }
}
