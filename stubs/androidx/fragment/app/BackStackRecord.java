// Stand-in for androidx.fragment.app.BackStackRecord (AndroidX fragment).
package androidx.fragment.app;

public class BackStackRecord extends FragmentTransaction {

    public BackStackRecord(FragmentManagerImpl manager) {
        super(manager);
    }
}
