// Stand-in for a Play services Clock.
package time;

public interface Clock {

    /** Milliseconds since the epoch. */
    long b();
}
