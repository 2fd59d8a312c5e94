package app.core;

public class StringFormatter {
    public static StringBuilder startBuilder(String a, int b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }
}
