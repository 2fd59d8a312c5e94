// Stand-in for a CameraX quirk that lists camera settings.
package settings;

import java.util.Collection;

public class CameraSettings {
    public final Collection<?> entries;

    public CameraSettings(Collection<?> entries) {
        this.entries = entries;
    }
}
