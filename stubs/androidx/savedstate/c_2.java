// Stand-in for AndroidX savedstate SavedStateRegistryOwner.
package androidx.savedstate;

public interface c_2 {

    /** The owner's lifecycle, an androidx.lifecycle.h_2. */
    androidx.lifecycle.d_2 a();
}
