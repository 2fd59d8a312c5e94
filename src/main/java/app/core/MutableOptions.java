/*
 * Builds and edits option maps that are ordered by OptionComparator, where each option holds one
 * value per priority. create starts empty, copyOf copies every priority's value from another
 * Config, and insertOption adds a value after checking it against the option's current entries.
 */
package app.core;

import android.util.ArrayMap;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class MutableOptions extends OptionsBundle implements MutableConfig {
    public MutableOptions(TreeMap<Config.Option<?>, Map<Config.OptionPriority, Object>> treeMap) {
        super(treeMap);
    }

    public static MutableOptions create() {
        return new MutableOptions(new TreeMap(OptionComparator.INSTANCE));
    }

    public static MutableOptions copyOf(Config config) {
        // The same comparator as create keeps copies ordered exactly like new instances.
        TreeMap treeMap = new TreeMap(OptionComparator.INSTANCE);
        for (Config.Option<?> option : config.listOptions()) {
            Set<Config.OptionPriority> priorities = config.getPriorities(option);
            // A fresh inner map per option keeps the copy's priority entries apart from the source
            // Config's entries.
            ArrayMap arrayMap = new ArrayMap();
            for (Config.OptionPriority optionPriority : priorities) {
                arrayMap.put(optionPriority, config.retrieveOptionWithPriority(option, optionPriority));
            }
            treeMap.put(option, arrayMap);
        }
        return new MutableOptions(treeMap);
    }

    public <ValueT> void insertOption(Config.Option<ValueT> option, Config.OptionPriority optionPriority, ValueT value) {
        boolean conflictingPriority;
        Map<Config.OptionPriority, Object> map = options.get(option);
        if (map == null) {
            ArrayMap arrayMap = new ArrayMap();
            this.options.put(option, arrayMap);
            arrayMap.put(optionPriority, value);
            return;
        }
        // The existing priority is the smallest key in enum order, so ALWAYS_OVERRIDE wins over
        // REQUIRED, and REQUIRED over OPTIONAL.
        Config.OptionPriority existingPriority = Collections.min(map.keySet());
        Object existingValue = map.get(existingPriority);
        // Compares by identity first, so two nulls count as equal without calling equals.
        boolean sameValue = existingValue == value || (existingValue != null && existingValue.equals(value));
        Config.OptionPriority strictPriority = Config.OptionPriority.ALWAYS_OVERRIDE;
        // strictPriority is reassigned to REQUIRED inside the condition, so the second clause
        // tests REQUIRED. Only equal strict levels conflict: REQUIRED=1 then REQUIRED=2 throws,
        // while ALWAYS_OVERRIDE=1 then REQUIRED=2 is stored.
        if ((existingPriority == strictPriority && optionPriority == strictPriority) || (existingPriority == (strictPriority = Config.OptionPriority.REQUIRED) && optionPriority == strictPriority)) {
            conflictingPriority = true;
        } else {
            conflictingPriority = false;
        }
        if (!sameValue && conflictingPriority) {
            StringBuilder message = new StringBuilder("Option values conflicts: ");
            message.append(option.getId());
            message.append(", existing value (");
            message.append(existingPriority);
            message.append(")=");
            message.append(map.get(existingPriority));
            message.append(", conflicting (");
            message.append(optionPriority);
            message.append(")=");
            message.append(value);
            throw new IllegalArgumentException(message.toString());
        }
        // Replaces any value already held at this priority and leaves the other priorities as they
        // are.
        map.put(optionPriority, value);
    }
}
