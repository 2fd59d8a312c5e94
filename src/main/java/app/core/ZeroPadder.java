package app.core;

public class ZeroPadder {
    /**
     * "0" and 5 give "05".
     */
    public static String pad(String prefix, int value) {
        return prefix + value;
    }
}
