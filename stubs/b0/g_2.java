// Stand-in for a compiler-outlined string concatenation placed under a library package.
package b0;

public final class g_2 {

    public static String a(String a, String b, String c, String d) {
        return a + b + c + d;
    }
}
