// Stand-in for CameraX Quirks: finds a quirk of a given class.
package lookup;

import java.util.List;

import compat.CameraCompat;

public final class Lookups {
    public final List<Object> quirks;

    public Lookups(List<Object> quirks) {
        this.quirks = quirks;
    }

    public static Lookups of(CameraCompat cameraCompat) {
        return new Lookups(cameraCompat.quirks);
    }

    /** The first quirk of the class, or null. */
    public <T> T get(Class<T> type) {
        for (Object quirk : quirks) {
            if (type.isInstance(quirk)) {
                return type.cast(quirk);
            }
        }
        return null;
    }
}
