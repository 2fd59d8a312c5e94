/*
 * Describes a read-only set of typed options, each of which can hold values at several priorities,
 * with lookup, listing and dumping operations.
 */
package app.core;

import java.util.Set;

public interface Config {

    public interface OptionsOwner {
    }

    /**
     * Declaration order matters: enum ordering makes ALWAYS_OVERRIDE the smallest, and
     * MutableOptions.insertOption uses Collections.min to pick an option's existing priority.
     */
    public enum OptionPriority {
        ALWAYS_OVERRIDE,
        REQUIRED,
        OPTIONAL
    }

    public static abstract class Option<T> {
        public abstract Object getDefaultValue();

        public abstract String getId();

        public abstract Class<T> getValueClass();
    }

    boolean containsOption(Option<?> option);

    void dump(String prefix, OptionsOwner optionsOwner);

    OptionPriority getOptionPriority(Option<?> option);

    Set<OptionPriority> getPriorities(Option<?> option);

    Set<Option<?>> listOptions();

    <ValueT> ValueT retrieveOption(Option<ValueT> option);

    <ValueT> ValueT retrieveOption(Option<ValueT> option, ValueT defaultValue);

    <ValueT> ValueT retrieveOptionWithPriority(Option<ValueT> option, OptionPriority optionPriority);
}
