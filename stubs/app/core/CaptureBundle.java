// Stand-in for CameraX ImageProxyBundle: captured images by capture id.
package app.core;

import java.util.List;

import androidx.camera.core.ImageProxy;

import async.ResultFuture;

public interface CaptureBundle {

    ResultFuture<ImageProxy> getCapture(int captureId);

    List<Integer> getCaptureIds();
}
