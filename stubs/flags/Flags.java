// Stand-in for a Play services flag registry.
package flags;

public final class Flags {
    public static final Flag<Long> LONG_FLAG = new Flag<>("current_time_value", 0L);
}
