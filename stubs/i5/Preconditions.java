// Stand-in for com.google.android.gms.common.internal.Preconditions (obfuscated package).
package i5;

public final class Preconditions {

    /** checkNotNull */
    public static <T> T i(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
