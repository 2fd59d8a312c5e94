package androidx.savedstate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.os.Bundle;

import androidx.lifecycle.LifecycleRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibSavedStateTest {
    static final String KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key";

    static Bundle with(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    @Test
    public void restoresThenSavesStateWithProvidersOverridingRestoredEntries() {
        LifecycleRegistry lifecycle = new LifecycleRegistry();
        SavedStateRegistryController controller = new SavedStateRegistryController(() -> lifecycle);
        Bundle restored = new Bundle();
        restored.putBundle("form", with("name", "old"));
        restored.putBundle("kept", with("id", "7"));
        Bundle saved = new Bundle();
        saved.putBundle(KEY, restored);

        controller.a(saved);
        assertEquals(2, lifecycle.observers.size());
        controller.b.a.put("form", () -> with("name", "new"));
        Bundle out = new Bundle();
        controller.b(out);

        Bundle state = out.getBundle(KEY);
        assertEquals("new", state.getBundle("form").getString("name"));
        assertEquals("7", state.getBundle("kept").getString("id"));
        assertEquals("SavedStateRegistry was already restored.",
                assertThrows(IllegalStateException.class, () -> controller.a(null)).getMessage());
    }

    @Test
    public void restoreAfterInitializationThrowsAndFreshStartSavesEmptyState() {
        LifecycleRegistry lifecycle = new LifecycleRegistry();
        lifecycle.b = androidx.lifecycle.Lifecycle.c_2.CREATED;
        assertThrows(IllegalStateException.class, () -> new SavedStateRegistryController(() -> lifecycle).a(new Bundle()));

        SavedStateRegistryController fresh = new SavedStateRegistryController(() -> new LifecycleRegistry());
        fresh.a(null);
        Bundle out = new Bundle();
        fresh.b(out);
        assertEquals(0, out.getBundle(KEY).size());
    }
}
