/*
 * Maps each camera use case to a Config. The DEFAULT provider returns null for every use case, and
 * Factory builds a provider from an Android Context.
 */
package app.core;

import android.content.Context;

public interface CameraConfigProvider {
    public static final CameraConfigProvider DEFAULT = new CameraConfigProvider() {
        @Override
        public Config getConfigFor(UseCase useCase) {
            return null;
        }
    };

    public interface Factory {
        CameraConfigProvider createProvider(Context context);
    }

    public enum UseCase {
        IMAGE_CAPTURE,
        PREVIEW,
        IMAGE_ANALYSIS,
        VIDEO_CAPTURE
    }

    Config getConfigFor(UseCase useCase);
}
