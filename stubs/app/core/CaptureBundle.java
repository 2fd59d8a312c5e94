// Stand-in for CameraX ImageProxyBundle: captured images by capture id.
package app.core;

import java.util.List;

import androidx.camera.core.l_2;

import async.ResultFuture;

public interface CaptureBundle {

    ResultFuture<l_2> getCapture(int captureId);

    List<Integer> getCaptureIds();
}
