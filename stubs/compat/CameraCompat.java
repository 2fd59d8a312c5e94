// Stand-in for CameraX CameraManagerCompat: holds the camera quirks that Lookups searches.
package compat;

import java.util.ArrayList;
import java.util.List;

public class CameraCompat {
    public final List<Object> quirks = new ArrayList<>();
}
