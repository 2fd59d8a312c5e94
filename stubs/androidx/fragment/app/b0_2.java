// Stand-in for androidx.fragment.app.b0_2 (AndroidX fragment, obfuscated FragmentManagerImpl).
package androidx.fragment.app;

public class b0_2 extends FragmentManager {

    public b0_2(android.app.FragmentManager manager) {
        super(manager);
    }
}
