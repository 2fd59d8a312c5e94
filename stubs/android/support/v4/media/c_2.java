// Stand-in for a compiler-outlined helper that the shrinker placed under a library package: new StringBuilder(s).
package android.support.v4.media;

public final class c_2 {

    public static StringBuilder a(String s) {
        return new StringBuilder(s);
    }
}
