// Stand-in for CameraX OptionsBundle's ID_COMPARE: orders options by id.
package app.core;

import java.util.Comparator;

public final class OptionComparator implements Comparator<Config.Option<?>> {
    public static final OptionComparator INSTANCE = new OptionComparator();

    @Override
    public int compare(Config.Option<?> first, Config.Option<?> second) {
        return first.getId().compareTo(second.getId());
    }
}
