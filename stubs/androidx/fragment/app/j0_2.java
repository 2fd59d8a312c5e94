// Stand-in for androidx.fragment.app.j0_2 (AndroidX fragment, obfuscated FragmentTransaction), over android.app.FragmentTransaction.
package androidx.fragment.app;

public abstract class j0_2 {
    final android.app.FragmentTransaction transaction;

    j0_2(FragmentManager manager) {
        transaction = manager.a.beginTransaction();
    }

    /** replace */
    public j0_2 e(int containerViewId, Fragment fragment) {
        transaction.replace(containerViewId, fragment);
        return this;
    }

    /** commit */
    public int c() {
        return transaction.commit();
    }
}
