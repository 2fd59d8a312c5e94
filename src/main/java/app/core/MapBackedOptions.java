/*
 * Builds ErrorDialogHelper from a string-keyed map.
 */
package app.core;

import java.util.Map;

public class MapBackedOptions extends ErrorDialogHelper {
    public MapBackedOptions(Map<String, Object> map) {
        super(map);
    }
}
