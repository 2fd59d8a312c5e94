// Stand-in for CameraX OptionsBundle: an immutable Config holding one value per priority for each option.
package app.core;

import android.util.Log;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class OptionsBundle implements Config {
    public static final OptionsBundle EMPTY_BUNDLE = new OptionsBundle(new TreeMap<>(OptionComparator.INSTANCE));

    protected final TreeMap<Config.Option<?>, Map<Config.OptionPriority, Object>> options;

    public OptionsBundle(TreeMap<Config.Option<?>, Map<Config.OptionPriority, Object>> options) {
        this.options = options;
    }

    /** Returns the config itself when it already is a plain OptionsBundle, else a copy of it. */
    public static OptionsBundle from(Config config) {
        if (config.getClass() == OptionsBundle.class) {
            return (OptionsBundle) config;
        }
        return new OptionsBundle(MutableOptions.copyOf(config).options);
    }

    @Override
    public boolean containsOption(Option<?> option) {
        return options.containsKey(option);
    }

    /** Logs every option whose id starts with prefix. */
    @Override
    public void dump(String prefix, OptionsOwner optionsOwner) {
        for (Option<?> option : options.keySet()) {
            if (option.getId().startsWith(prefix)) {
                Log.d("OptionsBundle", option.getId() + "=" + retrieveOption(option));
            }
        }
    }

    @Override
    public OptionPriority getOptionPriority(Option<?> option) {
        return Collections.min(valuesOf(option).keySet());
    }

    @Override
    public Set<OptionPriority> getPriorities(Option<?> option) {
        Map<OptionPriority, Object> values = options.get(option);
        return values == null ? Collections.emptySet() : Collections.unmodifiableSet(values.keySet());
    }

    @Override
    public Set<Option<?>> listOptions() {
        return Collections.unmodifiableSet(options.keySet());
    }

    @Override
    @SuppressWarnings("unchecked")
    public <ValueT> ValueT retrieveOption(Option<ValueT> option) {
        Map<OptionPriority, Object> values = valuesOf(option);
        return (ValueT) values.get(Collections.min(values.keySet()));
    }

    @Override
    public <ValueT> ValueT retrieveOption(Option<ValueT> option, ValueT defaultValue) {
        return options.containsKey(option) ? retrieveOption(option) : defaultValue;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <ValueT> ValueT retrieveOptionWithPriority(Option<ValueT> option, OptionPriority optionPriority) {
        Map<OptionPriority, Object> values = valuesOf(option);
        if (!values.containsKey(optionPriority)) {
            throw new IllegalArgumentException("Option does not exist: " + option.getId() + " with priority=" + optionPriority);
        }
        return (ValueT) values.get(optionPriority);
    }

    private Map<OptionPriority, Object> valuesOf(Option<?> option) {
        Map<OptionPriority, Object> values = options.get(option);
        if (values == null) {
            throw new IllegalArgumentException("Option does not exist: " + option.getId());
        }
        return values;
    }
}
