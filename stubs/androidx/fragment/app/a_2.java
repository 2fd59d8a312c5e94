// Stand-in for androidx.fragment.app.a_2 (AndroidX fragment, obfuscated BackStackRecord).
package androidx.fragment.app;

public class a_2 extends j0_2 {

    public a_2(b0_2 manager) {
        super(manager);
    }
}
