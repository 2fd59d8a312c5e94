/*
 * Supplies a CaptureConfig together with an integer priority; the default provider builds one
 * empty configuration up front and returns it on every call.
 */
package app.core;

import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.HashSet;

public interface SessionConfigProvider {

    public static final class DefaultSessionConfigProvider implements SessionConfigProvider {
        public final CaptureConfig config;

        /**
         * Produces a config with no surfaces, empty options, template -1, no callbacks, the flag
         * false, and no tags.
         */
        public DefaultSessionConfigProvider() {
            HashSet surfaces = new HashSet<>();
            MutableOptions options = MutableOptions.create();
            ArrayList<CaptureCallback> callbacks = new ArrayList<>();
            ArrayMap<String, Object> tags = new ArrayMap<>();
            ErrorDialogHelper tagSource = new MapBackedOptions(tags);
            ArrayList surfaceList = new ArrayList<>(surfaces);
            OptionsBundle bundle = OptionsBundle.from(options);
            ArrayMap<String, Object> tagCopy = new ArrayMap<>();
            // Tags are copied into a new map, so the config does not share the map it was built
            // from.
            for (String key : tagSource.keys()) {
                tagCopy.put(key, tagSource.get(key));
            }
            ErrorDialogHelper tagBundle = new ErrorDialogHelper(tagCopy);
            config = new CaptureConfig(surfaceList, bundle, -1, callbacks, false, tagBundle);
        }

        @Override
        public CaptureConfig getConfig() {
            return this.config;
        }

        @Override
        public int getPriority() {
            // The default provider always reports priority 0.
            return 0;
        }
    }

    CaptureConfig getConfig();

    int getPriority();
}
