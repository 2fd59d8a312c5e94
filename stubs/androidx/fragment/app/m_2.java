// Stand-in for a compiler-outlined string concatenation placed under the AndroidX fragment package.
package androidx.fragment.app;

public final class m_2 {

    public static String b(String a, String b) {
        return a + b;
    }
}
