// Stand-in for a library controller reached by a merged lambda (obfuscated name); nothing in the app builds one.
package t;

public class r_2 {
    public final State l = new State();

    /** Hands the current value on again. */
    public void g(Object value) {
        l.h = value;
    }

    public static class State {
        public Object h;
    }
}
