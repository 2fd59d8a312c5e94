// Stand-in for CameraX TagBundle: a map of capture tags.
package app.core;

import java.util.Map;
import java.util.Set;

public class ErrorDialogHelper {
    public final Map<String, Object> tagMap;

    public ErrorDialogHelper(Map<String, Object> tagMap) {
        this.tagMap = tagMap;
    }

    public Set<String> keys() {
        return tagMap.keySet();
    }

    public Object get(String key) {
        return tagMap.get(key);
    }
}
