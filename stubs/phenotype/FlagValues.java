// Stand-in for Play services phenotype flag values: with nothing overridden, each flag serves its default.
package phenotype;

import flags.Flags;

public final class FlagValues {
    public static final FlagValues INSTANCE = new FlagValues();

    public final Values values = new Values();

    public Values get() {
        return values;
    }

    public static final class Values {

        public long currentValue() {
            return Flags.LONG_FLAG.defaultValue;
        }
    }
}
