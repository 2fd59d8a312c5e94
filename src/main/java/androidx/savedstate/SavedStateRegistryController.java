package androidx.savedstate;

import android.os.Bundle;

import androidx.lifecycle.LifecycleRegistry;

import collection.EntryMap;

import java.util.Map;

/**
 * Controls the saved state registry of an owner.
 */

public final class SavedStateRegistryController {
    public final SavedStateRegistryOwner a;
    public final SavedStateRegistry b;

    public SavedStateRegistryController(SavedStateRegistryOwner owner) {
        a = owner;
        b = new SavedStateRegistry();
    }

    /**
     * Must run while the owner's lifecycle is still INITIALIZED, and only once per registry;
     * otherwise it throws before anything is restored.
     */
    public void a(Bundle bundle) {
        androidx.lifecycle.Lifecycle lifecycle = a.a();
        if (((LifecycleRegistry) lifecycle).b != androidx.lifecycle.Lifecycle.c_2.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during "
                    + "owner's initialization stage");
        }
        lifecycle.a(new Recreator(a));
        SavedStateRegistry registry = b;
        if (registry.c) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        // A null bundle means a fresh start, so the registry keeps no restored state.
        if (bundle != null) {
            registry.b = bundle.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
        }
        lifecycle.a(new SavedStateRegistry$1(registry));
        registry.c = true;
    }

    public void b(Bundle outBundle) {
        SavedStateRegistry registry = b;
        Bundle state = new Bundle();
        Bundle restored = registry.b;
        // Restored entries go in first, so a registered provider with the same key overwrites
        // them.
        if (restored != null) {
            state.putAll(restored);
        }
        EntryMap.EntryIterator iterator = registry.a.entryIterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            state.putBundle((String) entry.getKey(), ((SavedStateRegistry.SavedStateProvider) entry.getValue()).a());
        }
        // This key must match the one read in a(), or the state is lost on restore.
        outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", state);
    }
}
