// Stand-in for androidx.fragment.app.FragmentManager (AndroidX fragment), wrapping android.app.FragmentManager.
package androidx.fragment.app;

public class FragmentManager {
    public final android.app.FragmentManager a;

    public FragmentManager(android.app.FragmentManager manager) {
        this.a = manager;
    }
}
