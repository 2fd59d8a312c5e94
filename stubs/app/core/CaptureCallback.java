// Stand-in for CameraX CameraCaptureCallback.
package app.core;

public abstract class CaptureCallback {
}
