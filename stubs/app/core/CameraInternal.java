// Stand-in for CameraX CameraInternal.
package app.core;

public interface CameraInternal {
}
