// Stand-in for CameraX ImageInfo.
package camera;

import app.core.ErrorDialogHelper;

public interface ImageInfo {

    ErrorDialogHelper getTagBundle();
}
