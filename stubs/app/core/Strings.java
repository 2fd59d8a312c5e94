// Stand-in for a Kotlin string-template outline: appends two parts and returns the text.
package app.core;

public final class Strings {

    public static String append(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
