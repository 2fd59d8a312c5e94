// Stand-in for a Firebase flag provider: with nothing overridden, the flag serves its default.
package provider;

import java.util.function.Supplier;

import flags.FlagRegistry;

public final class ConfigProvider {
    public static final Supplier<Values> supplier = Values::new;

    public static final class Values {

        public long value() {
            return FlagRegistry.longFlag.defaultValue;
        }
    }
}
