// Stand-in for CameraX ImageProxy.
package androidx.camera.core;

import camera.ImageInfo;

public interface l_2 {

    /** The image's info. */
    ImageInfo F();
}
