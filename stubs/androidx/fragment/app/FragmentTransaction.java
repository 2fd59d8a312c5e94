// Stand-in for androidx.fragment.app.FragmentTransaction (AndroidX fragment), over android.app.FragmentTransaction.
package androidx.fragment.app;

public abstract class FragmentTransaction {
    final android.app.FragmentTransaction transaction;

    FragmentTransaction(FragmentManager manager) {
        transaction = manager.a.beginTransaction();
    }

    /** replace */
    public FragmentTransaction e(int containerViewId, Fragment fragment) {
        transaction.replace(containerViewId, fragment);
        return this;
    }

    /** commit */
    public int c() {
        return transaction.commit();
    }
}
