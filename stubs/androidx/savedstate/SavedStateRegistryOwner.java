// Stand-in for AndroidX savedstate SavedStateRegistryOwner.
package androidx.savedstate;

public interface SavedStateRegistryOwner {

    /** The owner's lifecycle, an androidx.lifecycle.LifecycleRegistry. */
    androidx.lifecycle.Lifecycle a();
}
