// Stand-in for CameraX ImageProxy.
package androidx.camera.core;

import camera.ImageInfo;

public interface ImageProxy {

    /** The image's info. */
    ImageInfo F();
}
