// Stand-in for a Play services flag registry.
package config;

public final class Flags {
    public static final Flag<Long> longFlag = new Flag<>("default_timeout", 30000L);
}
