// Stand-in for AndroidX savedstate SavedStateRegistry: registered state providers and the restored state.
package androidx.savedstate;

import android.os.Bundle;

import collection.EntryMap;

public final class SavedStateRegistry {

    /** Providers by key, in the order they were registered. */
    public final EntryMap<String, SavedStateProvider> a = new EntryMap<>();

    /** The state restored from the last save, or null. */
    public Bundle b;

    /** Whether state has been restored. */
    public boolean c;

    /** A component that hands out its state when the owner saves. */
    public interface SavedStateProvider {
        Bundle a();
    }
}
