// Stand-in for a Firebase flag registry.
package flags;

public final class FlagRegistry {
    public static final Flag<Long> longFlag = new Flag<>("value", 0L);
}
