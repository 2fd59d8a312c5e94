// Stand-in for CameraX CameraFactory: the available camera ids and the camera for each.
package app.core;

import java.util.Set;

import camera.CameraException;

public interface CameraSource {

    Set<String> getCameraIds();

    CameraInternal getCamera(String cameraId) throws CameraException;
}
