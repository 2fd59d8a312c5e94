// Stand-in for CameraX Camera2 interop config: a Config that may carry the interop option.
package interop;

import app.core.Config;
import app.core.ConfigOption;

public interface InteropConfig extends Config {
    Config.Option<androidx.camera.core.CameraEventCallback> OPTION = new ConfigOption<>("camera2.cameraEvent.callback", androidx.camera.core.CameraEventCallback.class);
}
