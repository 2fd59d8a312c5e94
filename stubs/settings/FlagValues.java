// Stand-in for Play services flag values: the clock and, with nothing overridden, the flag's default.
package settings;

import config.Flags;

public final class FlagValues {
    public static final FlagValues INSTANCE = new FlagValues();

    public final Values values = new Values();

    public Values get() {
        return values;
    }

    public static final class Values {

        public long currentTime() {
            return System.currentTimeMillis();
        }

        public long defaultTimeout() {
            return Flags.longFlag.defaultValue;
        }
    }
}
