// Stand-in for CameraX CaptureConfig: the surfaces, options, template, callbacks and tags of one capture.
package app.core;

import java.util.List;

public final class CaptureConfig {
    public final List<?> surfaces;
    public final Config implementationOptions;
    public final int templateType;
    public final List<CaptureCallback> cameraCaptureCallbacks;
    public final boolean useRepeatingSurface;
    public final ErrorDialogHelper tagBundle;

    public CaptureConfig(List<?> surfaces, Config implementationOptions, int templateType,
                         List<CaptureCallback> cameraCaptureCallbacks, boolean useRepeatingSurface, ErrorDialogHelper tagBundle) {
        this.surfaces = surfaces;
        this.implementationOptions = implementationOptions;
        this.templateType = templateType;
        this.cameraCaptureCallbacks = cameraCaptureCallbacks;
        this.useRepeatingSurface = useRepeatingSurface;
        this.tagBundle = tagBundle;
    }
}
