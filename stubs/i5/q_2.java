// Stand-in for com.google.android.gms.common.internal.Preconditions (obfuscated name).
package i5;

public final class q_2 {

    /** checkNotNull */
    public static <T> T i(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
